package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Implemented by the host activity to receive member row clicks; without it clicks are ignored.
 */
public interface TgroupMemberIndexFragment$TgroupMemberIndexListener {
        void onMemberClick(AdapterView parent, View view, int position, long id);
    }

package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

/**
 * Adds nothing to TgroupSectionAdapter.
 */
public class TgroupAdapter extends TgroupSectionAdapter {

    public TgroupAdapter(Context context) {
        super(context);
    }
}

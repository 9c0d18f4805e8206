package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.List;

/**
 * A-Z group chat list with its own empty-state icon and centred text.
 */
public class GroupChatListAzFragment extends GroupListBaseAzFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60533);
        super.onActivityCreated(savedInstanceState);
        this.img.setImageResource(R.mipmap.gn);
        this.text.setText(R.string.bar);
        this.text.setGravity(Gravity.CENTER);
        hideEmptyView();
        // Groups may arrive before the view exists, so the empty state is decided here as well as
        // in setGroups.
        if (getGroups() == null || getGroups().size() <= 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        MethodBeat.o(60533);
    }

    @Override
    public void setGroups(List<Tgroup> groups) {
        MethodBeat.i(60534);
        super.setGroups(groups);
        // A null or empty list shows the empty view.
        if (groups == null || groups.size() <= 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        MethodBeat.o(60534);
    }
}

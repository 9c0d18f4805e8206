package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.List;

/**
 * Plain-order group chat list with its own empty-state text.
 */
public class GroupChatListFragment extends GroupListBaseFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(61097);
        super.onActivityCreated(savedInstanceState);
        this.text.setText(R.string.bar);
        // Groups set before the view existed decide the empty state here.
        if (getGroups() == null || getGroups().size() <= 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        MethodBeat.o(61097);
    }

    @Override
    public void setGroups(List<Tgroup> groups) {
        MethodBeat.i(61098);
        super.setGroups(groups);
        // An empty list shows the empty view.
        if (groups.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        MethodBeat.o(61098);
    }
}

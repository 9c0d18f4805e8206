package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupChoiceAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.GroupListAdapter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.List;

/**
 * Group list without icons that shows the empty view whenever the list is empty.
 */
public class TalkGroupListFragment extends GroupListBaseFragment {
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60728);
        super.onActivityCreated(savedInstanceState);
        text.setText(R.string.cy7);
        // Checks for null here, since getGroups may return null before any groups are set.
        if (getGroups() != null && getGroups().size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        MethodBeat.o(60728);
    }

    @Override
    protected GroupListAdapter createAdapter() {
        MethodBeat.i(60729);
        GroupChoiceAdapter groupChoiceAdapter = new GroupChoiceAdapter(getActivity());
        groupChoiceAdapter.setShowIcons(false);
        MethodBeat.o(60729);
        return groupChoiceAdapter;
    }

    @Override
    public void setGroups(List<Tgroup> groups) {
        MethodBeat.i(60730);
        super.setGroups(groups);
        // groups must not be null here; size is read without a check.
        if (groups.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        MethodBeat.o(60730);
    }
}

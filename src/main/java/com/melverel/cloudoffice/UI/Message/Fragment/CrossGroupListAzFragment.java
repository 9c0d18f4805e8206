package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupAdapter;
import com.melverel.cloudoffice.UI.Message.Adapter.TgroupSectionAdapter;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import java.util.List;

/**
 * Read-only group list. Rows cannot be checked, and an empty list shows the shared empty view.
 */
public class CrossGroupListAzFragment extends GroupListBaseAzFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(60563);
        super.onActivityCreated(savedInstanceState);
        img.setImageResource(R.mipmap.gn);
        text.setText(R.string.cy7);
        text.setGravity(Gravity.CENTER);
        hideEmptyView();
        // getGroups() may be null here, and both null and empty show the empty view.
        if (getGroups() != null && getGroups().size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        MethodBeat.o(60563);
    }

    @Override
    protected TgroupSectionAdapter createAdapter() {
        MethodBeat.i(60564);
        TgroupAdapter adapter = new TgroupAdapter(getActivity());
        adapter.setCheckable(false);
        MethodBeat.o(60564);
        return adapter;
    }

    @Override
    public void setGroups(List<Tgroup> groups) {
        MethodBeat.i(60565);
        super.setGroups(groups);
        // groups must not be null, because unlike onActivityCreated this calls size() without a
        // check.
        if (groups.size() > 0) {
            hideEmptyView();
        } else {
            showEmptyView();
        }
        MethodBeat.o(60565);
    }
}

package com.melverel.cloudoffice.UI.circle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.adapter.BaseRecyclerAdapter;
import com.melverel.cloudoffice.UI.circle.adapter.RecruitGroupListAdapter;
import com.melverel.cloudoffice.UI.circle.event.DataEvent;
import com.melverel.cloudoffice.UI.circle.model.GroupSelection;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.presenter.CircleRemoteSource;
import com.melverel.cloudoffice.Util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class RecruitChooseGroupFragment extends BaseRecruitListFragmentV2 {

    String circleId;
    String currentGroupId;
    List<GroupSelection> groups;

    public void onItemSelected(ListResponse item) {
        MethodBeat.i(87566);
        onGroupSelected((GroupSelection) item);
        MethodBeat.o(87566);
    }

    /**
     * groups must really be an ArrayList; the raw cast below throws ClassCastException for any
     * other List. No qid is stored here, so circleId stays null when the fragment is built this
     * way.
     */
    public static RecruitChooseGroupFragment newInstance(String circleId, String gid, List<GroupSelection> groups) {
        MethodBeat.i(87556);
        RecruitChooseGroupFragment fragment = new RecruitChooseGroupFragment();

        Bundle args = new Bundle();

        args.putString("gid", gid);
        args.putParcelableArrayList("groups", (ArrayList) groups);
        fragment.setArguments(args);
        MethodBeat.o(87556);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(87557);
        super.onActivityCreated(savedInstanceState);
        loadData(0);
        MethodBeat.o(87557);
    }

    @Override
    protected void setAutoLoad(boolean autoLoad) {
        MethodBeat.i(87558);
        // Auto-loading is always turned off, whatever value is passed; the list is filled once
        // from the arguments in onActivityCreated.
        super.setAutoLoad(false);
        MethodBeat.o(87558);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        MethodBeat.i(87559);
        super.readArguments(arguments);
        if (getArguments() != null) {
            circleId = getArguments().getString("qid");
            currentGroupId = getArguments().getString("gid");
            groups = getArguments().getParcelableArrayList("groups");
        }
        // Defaults to an empty list, so the title count and setItems never see null.
        if (groups == null) {
            groups = new ArrayList<>();
        }
        getActivity().setTitle(getActivity().getString(R.string.c1x, groups.size()));
        MethodBeat.o(87559);

    }

    @Override
    protected void setupList() {
        MethodBeat.i(87560);
        super.setupList();
        // Pull-to-refresh is disabled because the rows come from the arguments, not from a
        // request.
        list_layout.setRefreshEnable(false);
        MethodBeat.o(87560);
    }

    @Override
    protected void loadData(int next) {
        MethodBeat.i(87561);
        // next is ignored; every call shows the same list that was passed in.
        adapter.setItems(groups);
        MethodBeat.o(87561);
    }

    @Override
    protected BaseRecyclerAdapter<GroupSelection> createAdapter() {
        MethodBeat.i(87562);
        RecruitGroupListAdapter adapter = new RecruitGroupListAdapter(getActivity(), currentGroupId);
        MethodBeat.o(87562);
        return adapter;
    }

    @Override
    protected void setupPresenter() {
        MethodBeat.i(87563);
        helper = new CircleRemoteSource(getActivity());
        MethodBeat.o(87563);
    }

    public void onGroupSelected(GroupSelection item) {
        MethodBeat.i(87564);
        List<GroupSelection> items = item.getItems();

        // The title now counts the selected group's children, not the top-level groups.
        getActivity().setTitle(getActivity().getString(R.string.c1x, items.size()));

        onListLoaded(item);
        MethodBeat.o(87564);
    }

    @Override
    public void onItemClick(View view, int position) {
        MethodBeat.i(87565);
        GroupSelection selectedGroup = (GroupSelection) adapter.getItem(position);
        // The choice is posted before finish so that subscribers receive it while this screen
        // closes.
        EventBusUtil.post(new DataEvent(selectedGroup));
        getActivity().finish();
        MethodBeat.o(87565);
    }
}

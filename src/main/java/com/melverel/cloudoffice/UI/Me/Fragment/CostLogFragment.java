package com.melverel.cloudoffice.UI.Me.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseListAdapter;
import com.melverel.cloudoffice.Base.BaseMVPPagedFragment;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.Adapter.ServiceAgencyAdapter;
import com.melverel.cloudoffice.UI.Me.entity.ServiceRecordList;
import com.melverel.cloudoffice.UI.Me.presenter.impl.RecordListPresenter;
import com.melverel.cloudoffice.UI.Me.view2.GroupView;
import com.melverel.cloudoffice.Util.toast.MessageUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.List;

/**
 * Paged list of service records for one group.
 */
public class CostLogFragment extends BaseMVPPagedFragment implements GroupView {

    private String groupId;
    private int totalCount;

    public static CostLogFragment newInstance(String gid) {
        MethodBeat.i(77863);
        Bundle args = new Bundle();
        args.putString("gid", gid);
        CostLogFragment fragment = new CostLogFragment();
        fragment.setArguments(args);
        MethodBeat.o(77863);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(77864);
        // Read before super.onActivityCreated because the base class may start loadData, which
        // needs groupId.
        groupId = getArguments().getString("gid");
        super.onActivityCreated(savedInstanceState);
        MethodBeat.o(77864);
    }


    @Override
    protected void setupListView(Activity activity, ListViewExtensionFooter listView) {
        MethodBeat.i(77865);
        super.setupListView(activity, listView);
        listView.setSelector(android.R.color.transparent);
        listView.setDivider(getResources().getDrawable(android.R.color.transparent));
        // The transparent divider with a height of 10 works as a 10px gap between rows.
        listView.setDividerHeight(10);
        ((ViewGroup.MarginLayoutParams) listView.getLayoutParams())
                .topMargin = getResources().getDimensionPixelSize(R.dimen.iq);
        setEmptyText(getString(R.string.apc));
        MethodBeat.o(77865);
    }

    @Override
    protected void loadData() {
        MethodBeat.i(77866);
        ((RecordListPresenter) presenter).loadRecords(groupId, pager.getOffset(), pager.getLimit());
        MethodBeat.o(77866);
    }

    @Override
    protected BaseListAdapter buildAdapter(List data) {
        MethodBeat.i(77867);
        ServiceAgencyAdapter adapter = new ServiceAgencyAdapter(getActivity(), data);
        MethodBeat.o(77867);
        return adapter;
    }

    @Override
    protected int getPageSize() {
        // Page size is the total count from the last response, so it is 0 until the first load
        // completes.
        return totalCount;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    protected RecordListPresenter buildPresenter() {
        MethodBeat.i(77868);
        RecordListPresenter presenter = new RecordListPresenter();
        MethodBeat.o(77868);
        return presenter;
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(77871);
        FragmentActivity activity = getActivity();
        MethodBeat.o(77871);
        return activity;
    }


    @Override
    public void showRecords(ServiceRecordList list) {
        MethodBeat.i(77869);
        dismissLoadDialog();
        setRefreshing(false);
        if(list != null) {
            // A null list only stops the refresh indicator; the existing data and totalCount are
            // left as they are.
            totalCount = list.getCount();
            showData(list.getItems());
        }
        MethodBeat.o(77869);
    }

    @Override
    public void showError(int code, String msg) {
        MethodBeat.i(77870);
        dismissLoadDialog();
        MessageUtils.showError(getActivity(), code, msg);
        setRefreshing(false);
        // After an error the content view is shown again, so the screen does not stay in the
        // loading state.
        showContent();
        MethodBeat.o(77870);
    }

    @Override
    protected MvpPresenter createPresenter() {
        MethodBeat.i(77872);
        RecordListPresenter mvpPresenter = buildPresenter();
        MethodBeat.o(77872);
        return mvpPresenter;
    }
}

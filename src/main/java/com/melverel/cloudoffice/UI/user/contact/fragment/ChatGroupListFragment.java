package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.adapter.GroupSimpleAdapter;
import com.melverel.cloudoffice.UI.user.contact.entity.ChatSearchResult;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupListResult;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.b.PtrUtil;

/**
 * Flat group list without sections; otherwise mirrors the A-Z fragment.
 */
public class ChatGroupListFragment extends AbsChatGroupListFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.pull_to_refresh_view)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(android.R.id.list)
    protected ListView mListView;
    @BindView(android.R.id.empty)
    protected CommonEmptyView mEmptyView;
    @BindView(R.id.search_no_result_text)
    protected TextView mSearchEmptyTv;

    protected GroupSimpleAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.a92;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MethodBeat.i(65044);
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        adapter = createAdapter();
        adapter.setMaxCount(maxSelectCount);
        mListView.setAdapter(adapter);
        MethodBeat.o(65044);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(65045);
        // During a pull-to-refresh the swipe spinner already shows progress, so the loading view
        // is not stacked on top.
        if (!PtrUtil.isRefreshing(mRefreshLayout)) {
            showLoadingView();
        }
        MethodBeat.o(65045);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(65046);
        hideLoadingView();
        PtrUtil.setRefreshing(false, mRefreshLayout);
        MethodBeat.o(65046);
    }

    @Override
    public void onSuccess(GroupListResult data) {
        MethodBeat.i(65047);
        // The list is rendered before listeners are told, so they see the updated adapter.
        renderGroups(data);

        if (groupSelectListener != null) {
            groupSelectListener.onGroupsSelected(data);
        }
        MethodBeat.o(65047);
    }

    @Override
    public void onFailure(GroupListResult data) {
        MethodBeat.i(65048);
        // Shows the result's error message, then refreshes the empty view for the current adapter
        // contents.
        ToastUtils.show(getActivity(), data.getErrorMessage());
        updateEmptyView();
        MethodBeat.o(65048);
    }

    /**
     * 创建适配器
     */
    protected GroupSimpleAdapter createAdapter() {
        MethodBeat.i(65049);
        GroupSimpleAdapter groupSimpleAdapter = new GroupSimpleAdapter(getActivity());
        MethodBeat.o(65049);
        return groupSimpleAdapter;
    }

    protected void updateEmptyView() {
        MethodBeat.i(65050);
        if (showChatGroup != showCrossGroup) {
            mEmptyView.setText(showChatGroup ? R.string.bww : R.string.bx4);
        }

        if (adapter.getCount() > 0) {
            mEmptyView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(65050);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(65051);
        if (groupSelectListener != null) {
            // Here position is the flat list row, unlike the pinned variant.
            groupSelectListener.canSelectItem(position, adapter.getItem(position));
        }
        MethodBeat.o(65051);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(65052);
        if (groupSelectListener != null) {
            groupSelectListener.onClearSelection();
        }
        MethodBeat.o(65052);
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    public void onEntityUpdated(ChatSearchResult chatSearchResult) {
        MethodBeat.i(65053);
        if (chatSearchResult != null) {
            // A null result leaves the current groups unchanged.
            adapter.replaceItems(chatSearchResult.getMembers());
        }
        MethodBeat.o(65053);
    }

    @Override
    public void renderGroups(GroupListResult data) {
        MethodBeat.i(65054);
        groupData = data;

        if (adapter == null) {
            MethodBeat.o(65054);
            return;
        }

        GroupListResult groupListResult = buildFilteredGroupData();
        if (groupListResult != null) {
            adapter.replaceItems(groupListResult.getItems());
        }

        hideLoadingView();
        if (PtrUtil.isRefreshing(mRefreshLayout)) {
            PtrUtil.setRefreshing(false, mRefreshLayout);
        }
        updateEmptyView();
        MethodBeat.o(65054);
    }
}

package com.melverel.cloudoffice.UI.News.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity;
import com.melverel.cloudoffice.UI.News.Adapter.MessageListAdapter;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsFileView;
import com.melverel.cloudoffice.UI.News.event.NewsRefreshEvent;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;
import com.melverel.cloudoffice.UI.Task.Model.OnIndexChangeListener;
import com.melverel.cloudoffice.UI.Task.View.StringCallback;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrHandler;

/**
 * List of notice replies for one group, loaded in pages of 20 through the presenter. The field
 * offset is the item count the last request started from; 0 means a full reload.
 */
public class NewsNoticeFragment extends NewsBaseFragment
        implements AdapterView.OnItemClickListener, NewsFileView, OnIndexChangeListener, StringCallback,SwipeRefreshLayout.OnRefreshListener {

    public static NewsNoticeFragment newInstance(String gid) {
        MethodBeat.i(72547);
        NewsNoticeFragment fragment = new NewsFragmentBuilder().setGid(gid).create(NewsNoticeFragment.class);
        MethodBeat.o(72547);
        return fragment;
    }

    private MessageListAdapter adapter;
    @BindView(R.id.listView)
    ListViewExtensionFooter mListView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.calennote_background)
    CommonEmptyView calennoteBackground;
    @BindView(android.R.id.empty)
    View emptyView;

    @BindView(R.id.scroll_back_layout)
    @Nullable
    AutoScrollBackLayout autoScrollBackLayout;

    /**
     * Zero means the next response replaces the list; any other value means it is appended.
     * loadMore and onRefresh are the only places that set it.
     */
    private int offset=0;
    private boolean firstLoad = true;

    Unbinder binder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(72548);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        TaskNotificationHelper.cancelNewsNotices(getActivity());
        adapter = new MessageListAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        // The footer calls loadMore when the user reaches the bottom. This only happens while the
        // footer is in RESET, which onNewsLoaded sets only when the server reports more items than
        // are shown.
        mListView.setOnListViewLoadMoreListener(() -> loadMore());
        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(72543);
                onRefresh();
                MethodBeat.o(72543);
            }
        });
        if(autoScrollBackLayout != null)
            autoScrollBackLayout.init();

        // The loading indicator stays up until onNewsLoaded or onLoadFailed hides it. The first
        // request itself comes from onIndexChanged or onResult.
        showLoadingLayout();
        MethodBeat.o(72548);
    }

    @Override
    public void onNewsLoaded(CommentListResponse response) {
        MethodBeat.i(72549);
        super.hideLoadingLayout();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null list leaves the adapter unchanged, but the footer and the empty views are still
        // updated below.
        if (response.getList() != null) {
            if (offset == 0) {
                adapter.replaceItems(response.getList());
                // A refresh replaces the content, so the list jumps back to the top instead of
                // keeping the old scroll position.
                ListScrollHelper.scrollListToTop(mListView);
            } else {
                adapter.addAll(response.getList());
            }
        }
        // Example: count 45 with 40 shown keeps the footer in RESET so one more page can load.
        // With 45 shown it hides, which ends paging.
        if (response.getCount() > adapter.getCount()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyViews();
        NewsRefreshEvent.post();
        MethodBeat.o(72549);
    }

    @Override
    public void onLoadFailed(int errorCode, String error) {
        MethodBeat.i(72550);
        super.hideLoadingLayout();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // When a page request fails, the footer goes back to RESET so the user can retry. A failed
        // refresh leaves it as it was.
        if (offset > 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        updateEmptyViews();
        MethodBeat.o(72550);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(72551);
        FragmentActivity activity = getActivity();
        MethodBeat.o(72551);
        return activity;
    }

    /**
     * The next page starts at the current item count. For example, 40 items shown asks for items
     * 40 to 59.
     */
    private void loadMore() {
        MethodBeat.i(72552);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        offset = adapter.getCount();
        presenter.showProgress(gid, offset, 20);
        MethodBeat.o(72552);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(72553);
        offset = 0;
        // This can run before the presenter exists, for example from an event. In that case the
        // offset is still reset and no request is sent.
        if (presenter != null) {
            presenter.showProgress(gid, offset, 20);
        }
        MethodBeat.o(72553);
    }


    @Override
    public int getLayoutId() {
        return R.layout.adn;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected NewsBaseView getDataSource() {
        return this;
    }

    /**
     * With no network and nothing to show, the offline background appears. With no network but
     * cached items, only a toast appears. With a network, the plain empty view appears only when
     * the list is empty.
     */
    private void updateEmptyViews() {
        MethodBeat.i(72554);
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.GONE);
                calennoteBackground.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                calennoteBackground.setVisibility(View.GONE);
                ToastUtils.showNoNetwork(getActivity());
            }
        } else {
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                calennoteBackground.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                calennoteBackground.setVisibility(View.GONE);
            }
        }

        MethodBeat.o(72554);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodBeat.i(72555);
        // The bounds check skips positions past the adapter's items, such as the footer row.
        if (this.adapter != null && i < this.adapter.getCount()) {
            CommentListResponse.CommentItem item = (CommentListResponse.CommentItem) adapterView.getItemAtPosition(i);
            NewsDetailActivity.startNewsDetailFromReply(getActivity(), item);
            adapter.markAsRead(view, i);
        }
        MethodBeat.o(72555);
    }


    private void resetData() {
        offset = 0;
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void reload() {
        MethodBeat.i(72556);
        resetData();
        onRefresh();
        MethodBeat.o(72556);
    }

    /**
     * An empty gid is ignored. Otherwise the gid is also written into the arguments so that a
     * recreated fragment uses the new group, and then the list reloads from offset 0.
     */
    @Override
    public void onResult(String gid) {
        MethodBeat.i(72557);
        if(TextUtils.isEmpty(gid)) {
            MethodBeat.o(72557);
            return;
        }
        this.gid = gid;
        if(getArguments() != null) {
            getArguments().putString("key_common_gid",gid);
        }
        resetData();
        onRefresh();
        MethodBeat.o(72557);
    }

    @Override
    public void onIndexChanged(int index) {
        MethodBeat.i(72558);
        // The first call always loads. After that, only an index above 0 triggers a reload.
        if(firstLoad || index > 0) {
            Logger.debug("firstLoad news");
            onRefresh();
            firstLoad = false;
        }
        MethodBeat.o(72558);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodBeat.i(72559);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binder = ButterKnife.bind(this, view);
        MethodBeat.o(72559);
        return view;
    }

    /**
     * Unregistering here matches registering in onActivityCreated. It happens in onDestroy rather
     * than onDestroyView, so events can still arrive after the views are unbound.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(72560);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(72560);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(72561);
        super.onDestroyView();
        binder.unbind();
        MethodBeat.o(72561);
    }

    public void onEventMainThread(NewsTypeEvent event) {
        MethodBeat.i(72562);
        onRefresh();
        MethodBeat.o(72562);
    }
}

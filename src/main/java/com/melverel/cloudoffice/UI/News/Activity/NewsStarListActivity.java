package com.melverel.cloudoffice.UI.News.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.NewsStarAdapter;
import com.melverel.cloudoffice.UI.News.event.NewsTypeEvent;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult;
import com.melverel.cloudoffice.UI.News.callback.NewsBaseView;
import com.melverel.cloudoffice.UI.News.callback.NewsReviewView;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.News.presenter.NewsView;
import com.melverel.cloudoffice.UI.Task.event.AccountProgressEvent;
import com.melverel.cloudoffice.UI.app.activity.AbsSwitchGroupActivityV2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;

import de.greenrobot.event.EventBus;

/**
 * 动态收藏列表
 */
public class NewsStarListActivity extends AbsSwitchGroupActivityV2 implements AdapterView.OnItemClickListener, NewsReviewView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.list)
    ListViewExtensionFooter mListView;

    @BindView(R.id.loading_layout)
    View mLoading;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;

    @BindView(android.R.id.empty)
    View emptyView;

    private NewsStarAdapter adapter;

    /**
     * Index of the first row requested. Zero means a refresh that replaces the list; anything
     * greater means a page appended by loadMore.
     */
    private int offset = 0;
    private NewsView presenter;

    /**
     * While true, getGroupId returns an empty string and requests go out with type 2; once a group
     * is picked they use type 1.
     */
    private boolean noGroupSelected = true;
    private int requestType;
    private String gid;

    /**
     * Callers without an activity context get FLAG_ACTIVITY_NEW_TASK, which Android requires to
     * start an activity from such a context.
     */
    public static void launch(Context context, String gid) {
        MethodBeat.i(70992);
        Intent intent = new Intent(context, NewsStarListActivity.class);
        intent.putExtra("key_common_gid", gid);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodBeat.o(70992);
    }

    @Override
    public void onToolbarClick() {
        MethodBeat.i(70993);
        if (mListView != null) {
            ListScrollHelper.scrollListToTop(mListView);
        }
        MethodBeat.o(70993);
    }

    public NewsBaseView getStarView() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adr;
    }

    protected int getTitleRes() {
        return R.string.bun;
    }

    public boolean showFilter() {
        return true;
    }

    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showReviewResult(NewsDetailResult result) {
        MethodBeat.i(70979);
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A null list leaves the adapter unchanged, but the footer and empty view are still
        // updated below.
        if (result.getList() != null) {
            if (offset == 0) {
                adapter.replaceItems(result.getList());
            } else {
                adapter.addAll(result.getList());
            }
        }
        // The footer stays available for loading more only while the server total is above the
        // rows already held. For example, with a total of 45 and 40 rows, it resets; with 40 of
        // 40, it hides.
        if (result.getCount() > adapter.getCount()) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        } else {
            mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        }
        updateEmptyView();
        MethodBeat.o(70979);
    }

    @Override
    public String getGroupId() {
        return noGroupSelected ? "" : groupId;
    }

    @Override
    public void showReviewError(int code, String message) {
        MethodBeat.i(70980);
        hideLoading();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Only a failed page load resets the footer, so the user can retry loading more; a failed
        // refresh leaves the footer as it was.
        if (offset > 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        ToastUtils.showErrorWithCode(this, gid, code, message);
        MethodBeat.o(70980);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(70981);
        super.onCreate(savedInstanceState);

        // gid falls back to the current user code when the extra is missing or empty, and is used
        // for error toasts.
        gid = getIntent().getStringExtra("key_common_gid");
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        // showFilter always returns true here, so presenter is never null in loadMore or
        // onRefresh.
        if (showFilter()) {
            presenter = new NewsPresenter();
            presenter.setView(getStarView());
        }

        // groupId is restored from state under the same key that onSaveInstanceState writes.
        // Unlike gid, it gets no fallback.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getString("key_common_gid");
        } else {
            groupId = getIntent().getStringExtra("key_common_gid");
        }

        adapter = new NewsStarAdapter(this);
        adapter.setKeyword(groupId);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(() -> loadMore());
        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                MethodBeat.i(70887);
                NewsStarListActivity.this.onRefresh();
                MethodBeat.o(70887);
            }
        });
        // Shows the spinner first, then starts the initial load. showReviewResult or showReviewError turns
        // the spinner off again.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
        EventBus.getDefault().register(this);

        if (autoScrollBackLayout != null) {
            autoScrollBackLayout.setup();
        }
        MethodBeat.o(70981);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(70982);
        super.onSaveInstanceState(outState);
        outState.putString("key_common_gid", groupId);
        MethodBeat.o(70982);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(70983);
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(70983);
    }

    public void hideLoading() {
        MethodBeat.i(70984);
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
        MethodBeat.o(70984);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70985);
        if (presenter != null) {
            presenter.detachView(getStarView());
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(70985);
    }

    private void loadMore() {
        MethodBeat.i(70986);
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts at the current row count, with 20 rows per page. For example, after
        // 40 rows the request asks for rows 40 through 59.
        offset = adapter.getCount();
        requestType = noGroupSelected ? 2 : 1;
        presenter.showCounts(groupId, offset, 20, requestType);
        MethodBeat.o(70986);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(70987);
        offset = 0;
        requestType = noGroupSelected ? 2 : 1;
        presenter.showCounts(groupId, offset, 20, requestType);
        // Jumps back to the top so the replaced list is viewed from its first row.
        mListView.setSelection(0);
        MethodBeat.o(70987);
    }

    private void updateEmptyView() {
        MethodBeat.i(70988);
        emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        MethodBeat.o(70988);
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(70989);
        // Taps within 1000 ms of a previous one are ignored, so the detail screen cannot open
        // twice.
        if (!DisplayUtil.isFastDoubleClick(1000L)) {
            NewsDetailResult.NewsItem item = (NewsDetailResult.NewsItem) parent.getItemAtPosition(position);
            NewsDetailActivity.startNewsDetail(this, item.getGid(), item.getNewsId());
        }
        MethodBeat.o(70989);
    }

    public void onEventMainThread(NewsTypeEvent event) {
        MethodBeat.i(70990);
        if (event.isTypeThreeOrFour() || event.isTypeOne()) {
            showLoading();
            onRefresh();
        }
        MethodBeat.o(70990);
    }

    /**
     * Switching groups updates groupId and the adapter's keyword, then reloads from offset 0. An
     * event without a listener changes only filterType.
     */
    public void onEventMainThread(AccountProgressEvent event) {
        MethodBeat.i(70991);
        filterType = event.getProgress();
        if (event.getListener() != null) {
            if (event.getListener().getGid() != null) {
                groupId = event.getListener().getGid();
                showGroup(event.getListener());
                noGroupSelected = false;
                adapter.setKeyword(groupId);
            } else {
                groupName.setText(R.string.ff);
                groupAvartar.setImageResource(R.drawable.a31);
                noGroupSelected = true;
                adapter.setKeyword(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
            }
            onRefresh();
        }
        MethodBeat.o(70991);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}

/*
 * Lists the news viewing history in pages of 20 through a NewsPresenter. onRefresh and loadMore
 * set offset and request a page; the presenter answers through onGroupListLoaded or
 * onGroupListFailed. The offset read in those callbacks decides between replacing and appending.
 * After each page, the footer state and the empty view follow from the adapter's item count.
 * Tapping a NewsItem row opens its detail, and onDestroy detaches the activity from the presenter.
 */
package com.melverel.cloudoffice.UI.News.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Adapter.NewsViewHistoryAdapter;
import com.melverel.cloudoffice.UI.News.model.NewsGroupList;
import com.melverel.cloudoffice.UI.News.model.NewsItem;
import com.melverel.cloudoffice.UI.News.mvp.view.NewsGroupView;
import com.melverel.cloudoffice.UI.News.presenter.NewsPresenter;
import com.melverel.cloudoffice.UI.News.presenter.NewsView;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * 资讯浏览记录：按日期分组列出看过的资讯，分页加载（每页 20 条），点选打开详情。
 */
public class NewsViewHistoryActivity extends NewsBaseActivity implements NewsGroupView, AdapterView.OnItemClickListener {

    private ListViewExtensionFooter mListView;
    private SwipeRefreshLayout mRefreshLayout;
    private View emptyView;
    private NewsViewHistoryAdapter adapter;
    private NewsView presenter;
    private String gid;
    /** Number of rows loaded so far; 0 means the next result replaces the list. */
    private int offset = 0;

    public static void launch(Context context, String gid) {
        Intent intent = new Intent(context, NewsViewHistoryActivity.class);
        intent.putExtra("key_common_gid", gid);
        // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("key_common_gid");
        // Without a passed gid, the current user code is used.
        if (TextUtils.isEmpty(gid)) {
            gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        mListView = findViewById(R.id.list);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(android.R.id.empty);
        presenter = new NewsPresenter();
        presenter.setView(this);
        adapter = new NewsViewHistoryAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // The footer stays hidden until a loaded page suggests more rows exist.
        mListView.setState(ListViewExtensionFooter.FooterState.HIDE);
        mListView.setOnListViewLoadMoreListener(this::loadMore);
        mRefreshLayout.setPtrHandler(new com.melverel.view.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame ptrFrame) {
                onRefresh();
            }
        });
        // The first load is started in code rather than by a pull, so the spinner is switched on
        // by hand.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void onRefresh() {
        offset = 0;
        presenter.loadList(gid, offset, 20);
    }

    private void loadMore() {
        mListView.setState(ListViewExtensionFooter.FooterState.LOADING);
        // The next page starts after the rows already shown: with 40 rows, the request asks for
        // offset 40.
        offset = adapter.getAllItems().size();
        presenter.loadList(gid, offset, 20);
    }

    @Override
    public void onGroupListLoaded(NewsGroupList list) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Count before this page; a refresh counts as 0 because the list is cleared first.
        int before = offset == 0 ? 0 : adapter.getAllItems().size();
        if (offset == 0) {
            adapter.clear();
        }
        adapter.addGroups(list.getGroups(), YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        // a page that added nothing means the history is fully loaded
        boolean more = adapter.getAllItems().size() > before && adapter.getAllItems().size() % 20 == 0;
        // More is offered only when the page grew the list and the total is a multiple of 20.
        // Going from 20 to 40 rows shows RESET, 20 to 35 hides the footer, and 40 to 40 hides it.
        mListView.setState(more ? ListViewExtensionFooter.FooterState.RESET : ListViewExtensionFooter.FooterState.HIDE);
        if (emptyView != null) {
            // The empty view is shown only when no row is left after the answer.
            emptyView.setVisibility(adapter.getAllItems().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onGroupListFailed(NewsGroupList list) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // A failed load-more puts the footer back so the user can try again; a failed refresh
        // leaves it as it was.
        if (offset > 0) {
            mListView.setState(ListViewExtensionFooter.FooterState.RESET);
        }
        ToastUtils.showErrorWithCode(this, gid, list.getCode(), list.getMessage());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows that are not a NewsItem are ignored, and so are taps within 1000 ms of the previous
        // one.
        if (item instanceof NewsItem && !DisplayUtil.isFastDoubleClick(1000L)) {
            NewsDetailActivity.launchById(this, ((NewsItem) item).getGid(), ((NewsItem) item).getNewsId());
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The view is detached and the field cleared before the base class is destroyed.
            presenter.detachView(this);
            presenter = null;
        }
        super.onDestroy();
    }
}

/*
 * Ties a presenter and a paged ListView to the fragment lifecycle. The presenter is created and
 * attached in onCreate and detached in onDestroy. The views are found, wired and given their first
 * reload in onActivityCreated. The loading flag, shared by reload, loadMore and finishLoading,
 * keeps scroll-triggered loads to one page at a time. pageInfo.start tells setData whether the
 * arriving page replaces the list or is appended.
 */
package com.melverel.cloudoffice.Base;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Paged list fragment with a presenter: the list (R.id.listView) loads page after page through
 * loadData() until getTotalCount() items are shown; pull to refresh (when isPullEnabled) reloads
 * from the first page. Subclasses give the adapter and hand each loaded page to setData.
 */
public abstract class BaseCloudFragment extends BaseRefreshFragment implements MvpView {

    /**
     * Start and size of the page to load next.
     */
    public static class PageInfo {
        /**
         * Offset of the first item of the next request; 0 means the first page.
         */
        private int start = 0;
        /**
         * Fixed at 20; nothing here changes it.
         */
        private int pageSize = 20;

        public int getStart() {
            return start;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    protected MvpPresenter presenter;
    protected ListAdapterBase adapter;
    protected final PageInfo pageInfo = new PageInfo();
    protected ListView listView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * True from a loadData call until finishLoading; while it is set, scrolling to the end
     * requests nothing.
     */
    private boolean loading;

    protected abstract MvpPresenter createPresenter();

    protected abstract ListAdapterBase createAdapter(List datas);

    protected abstract void loadData();

    protected abstract int getTotalCount();

    protected boolean isPullEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View root = getView();
        // The views are looked up only when a root view exists. A missing id leaves the field
        // null, and the matching setup below is skipped.
        listView = root == null ? null : (ListView) root.findViewById(R.id.listView);
        refreshLayout = root == null ? null : (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        // The adapter starts with no data and is filled by setData.
        adapter = createAdapter(null);
        if (listView != null) {
            listView.setAdapter(adapter);
            // The fragment's ListView is passed as parent, so the handlers get a ListView rather
            // than the listener's AdapterView.
            listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(listView, view, position, id));
            listView.setOnItemLongClickListener((parent, view, position, id) -> onItemLongClick(listView, view, position, id));
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // Fires when the last visible row reaches the end. For example, first 10 plus
                    // 10 visible with total 20 triggers. An empty list (total 0) never triggers.
                    // onScroll repeats often, so loadMore does the guarding.
                    if (total > 0 && first + visible >= total) {
                        loadMore();
                    }
                }
            });
        }
        if (refreshLayout != null) {
            // The refresh listener is set even when pull is disabled; a disabled
            // SwipeRefreshLayout just does not start a pull.
            refreshLayout.setEnabled(isPullEnabled());
            refreshLayout.setOnRefreshListener(this::reload);
        }
        // The first page is requested as soon as the views are wired.
        reload();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detached before super.onDestroy, so the presenter no longer holds this view
            // afterwards.
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    public void onItemClick(ListView parent, View view, int position, long id) {
    }

    public boolean onItemLongClick(ListView parent, View view, int position, long id) {
        return false;
    }

    /**
     * Loads the list again from the first page.
     */
    public void reload() {
        // Start 0 makes the next setData replace the list rather than append.
        pageInfo.start = 0;
        loading = true;
        loadData();
    }

    @Override
    public void refreshCurrent() {
        reload();
    }

    private void loadMore() {
        // Requests nothing while a load is out or once the adapter holds getTotalCount items.
        // Example: with 20 shown of 45, start becomes 20; after that page arrives, 40 < 45 asks
        // from 40; at 45 it stops.
        if (!loading && adapter != null && adapter.getCount() < getTotalCount()) {
            pageInfo.start = adapter.getCount();
            loading = true;
            loadData();
        }
    }

    /**
     * A loaded page: the first page replaces the list, a later one is appended.
     */
    protected void setData(List datas) {
        // Relies on pageInfo.start still holding the value used when this page was requested.
        if (pageInfo.start == 0) {
            adapter.setItems(datas);
        } else {
            adapter.addItems(datas);
        }
        finishLoading();
    }

    /**
     * A subclass calls this (or showError) when a load ends without setData; otherwise loading
     * stays true and no further page is ever requested.
     */
    protected void finishLoading() {
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void showError(int code, String message) {
        // Clears the progress dialog and the loading flag before the toast, so a failed page can
        // be requested again by scrolling.
        hideProgress();
        finishLoading();
        ToastUtils.showError(getActivity(), code, message);
    }
}

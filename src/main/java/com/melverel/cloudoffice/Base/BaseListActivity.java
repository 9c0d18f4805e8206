package com.melverel.cloudoffice.Base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing one list with pull-to-refresh, a load-more footer and an empty view. Views are
 * bound by BaseListActivity_ViewBinding; subclasses build the adapter and load the data, then hand
 * the result to onDataLoaded.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    protected ListViewExtensionFooter listView;
    protected View emptyView;
    protected SwipeRefreshLayout refreshLayout;
    protected BaseListAdapter<T> adapter;
    protected final List<T> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listView != null) {
            initListView(listView);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::loadData);
        }
    }

    /**
     * Sets the adapter and the load-more listener of the list.
     */
    protected void initListView(ListViewExtensionFooter footer) {
        adapter = buildAdapter(dataList);
        footer.setAdapter(adapter);
        footer.setOnListViewLoadMoreListener(this::loadData);
    }

    protected abstract BaseListAdapter<T> buildAdapter(List<T> list);

    protected abstract void loadData();

    public void setRefreshEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Shows the list and hides the empty view. isHideOptionsEnter hides the options menu entries,
     * isShadow keeps the toolbar elevation.
     */
    public BaseListActivity setContentVisible(boolean isHideOptionsEnter, boolean isShadow) {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }
        if (toolbar != null && !isShadow) {
            androidx.core.view.ViewCompat.setElevation(toolbar, 0);
        }
        if (isHideOptionsEnter) {
            invalidateOptionsMenu();
        }
        return this;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public ListViewExtensionFooter getListView() {
        return listView;
    }

    /**
     * Takes a finished load: on success the list is replaced with the new items, on failure the
     * message is shown and the old items stay. The empty view shows while the list has no items.
     */
    protected void onDataLoaded(Exception exception, String errorMessage, List<T> list) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (listView != null) {
            listView.finishLoading();
        }
        if (exception == null) {
            dataList.clear();
            if (list != null) {
                dataList.addAll(list);
            }
            if (adapter != null) {
                adapter.setItems(new ArrayList<>(dataList));
            }
        } else if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
        }
        if (emptyView != null) {
            emptyView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}

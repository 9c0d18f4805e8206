package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;

/**
 * A task list page as its presenter sees it: its adapter and footer, refreshing, loading and
 * empty states.
 */
public interface TaskChildFragmentView {
    Activity getHostActivity();

    boolean isDetached();

    TaskListAdapter getListAdapter();

    ListViewExtensionFooter getListFooter();

    boolean hasMoreData();

    void refreshData();

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void showEmptyView();
}

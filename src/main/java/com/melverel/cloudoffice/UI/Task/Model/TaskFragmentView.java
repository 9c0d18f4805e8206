package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;

/**
 * Task list fragment with refresh and loading state and a footer; it also gets the paging
 * callbacks.
 */
public interface TaskFragmentView extends TaskPageView {

    /**
     * hasData, isRefreshing and isLoading let callers check state before they start a load.
     */
    boolean hasData();

    boolean isRefreshing();

    boolean isLoading();

    void refreshData();

    void clearData();

    void setRefreshing(boolean isRefreshing);

    void setLoading(boolean isLoading);

    void showFilter(ToDoCountResponse entity);

    void setTabIndex(int position);

    void showLoadingState();

    FloatingActionListViewExtensionFooter getFooter();

    boolean isDetached();

    Activity getListActivity();

    TaskListAdapter getListAdapter();
}

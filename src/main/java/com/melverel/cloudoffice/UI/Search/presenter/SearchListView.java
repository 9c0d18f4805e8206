package com.melverel.cloudoffice.UI.Search.presenter;

import android.os.Bundle;
import android.os.Message;

import com.melverel.cloudoffice.UI.Search.Model.SearchItem;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import java.util.List;

/**
 * Contract for one result list page: load, paging, state saving and keeping task rows in step with
 * task changes.
 */
public interface SearchListView {

    void initialize(Bundle savedInstanceState);

    void loadIfEmpty();

    /**
     * Searches the current query again from the first page.
     */
    void refresh();

    void onQueryChanged(QueryChangedEvent event);

    void showResults(List<SearchItem> searchItems);

    void saveState(Bundle outState);

    /**
     * Requests the next page, using the current item count as the offset.
     */
    void loadMore();

    void handleMessage(Message msg);

    void onTaskAdded(TaskDetail taskDetail);

    void onTaskUpdated(TaskDetail taskDetail);

    void onTaskRemoved(TaskDetail taskDetail);
}

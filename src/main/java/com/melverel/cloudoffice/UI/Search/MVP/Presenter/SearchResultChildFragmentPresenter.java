package com.melverel.cloudoffice.UI.Search.MVP.Presenter;

import android.os.Bundle;
import android.os.Message;

import com.melverel.cloudoffice.UI.Search.event.SearchEvent;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import java.util.List;

/**
 * Contract for one result tab: restore arguments, load pages, and route handler messages.
 */
public interface SearchResultChildFragmentPresenter {
    void initFromBundle(Bundle savedInstanceState);
    void loadData();
    void onSearchEvent(SearchEvent event);
    void showResults(List models);
    void loadMore();
    void saveState(Bundle outState);
    void handleMessage(Message msg);
    void addTask(TaskDetail model);
}

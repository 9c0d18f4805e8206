package com.melverel.cloudoffice.UI.Search.MVP.Presenter;

import android.os.Bundle;
import android.os.Message;

import com.melverel.cloudoffice.Base.BasePresenterImpl;
import com.melverel.cloudoffice.UI.Search.Adapter.SearchCategoryResultWrapper;
import com.melverel.cloudoffice.UI.Search.controller.SearchController;
import com.melverel.cloudoffice.UI.Search.event.SearchEvent;
import com.melverel.cloudoffice.UI.Search.MVP.View.SearchResultChildFragmentView;
import com.melverel.cloudoffice.UI.Search.Model.SearchResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.Util.SwipeRefreshLayoutUtil;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.util.List;

/**
 * Drives one result tab; the adapter count doubles as the paging offset.
 */
public class SearchResultChildFragmentPresenterImpl extends BasePresenterImpl<SearchResultChildFragmentView> implements SearchResultChildFragmentPresenter {
    private SearchController controller;
    private SearchCategoryResultWrapper resultWrapper;
    private String queryString;
    private String title;
    private String itemUrl;
    private int type;

    public SearchResultChildFragmentPresenterImpl(SearchResultChildFragmentView view) {
        super(view);
    }

    private int page = 0;

    @Override
    public void initFromBundle(Bundle savedInstanceState) {
        // Fresh start reads fragment arguments; recreation reads the keys written by saveState, so
        // both must use the same names.
        if (savedInstanceState == null) {
            queryString = view.getFragment().getArguments().getString("queryString");
            title = view.getFragment().getArguments().getString("title");
            itemUrl = view.getFragment().getArguments().getString("item_url");
            type = view.getFragment().getArguments().getInt("type");
        } else {
            queryString = savedInstanceState.getString("queryString");
            title = savedInstanceState.getString("title");
            itemUrl = savedInstanceState.getString("item_url");
            type = savedInstanceState.getInt("type");
        }
        view.getFooter().setState(ListViewExtensionFooter.State.HIDE);
        SwipeRefreshLayoutUtil.init(view.getRefreshLayout());
        SwipeRefreshLayoutUtil.setRefreshing(true, view.getRefreshLayout());

        // Must come before loadData or loadMore, which dereference resultWrapper and controller.
        resultWrapper = new SearchCategoryResultWrapper(view.getHostActivity(), type);
        view.getFooter().setAdapter(resultWrapper.getAdapter());

        // Pull to refresh stays off; the refresh spinner only shows loading progress.
        view.getRefreshLayout().setEnabled(false);

        controller = new SearchController(view.getHostActivity(), view.getHandler());
    }

    @Override
    public void loadData() {

        // Skips the first request when rows already exist, such as after showResults filled the
        // adapter.
        if (resultWrapper.getAdapter().getCount() == 0) {
            controller.searchCategory(queryString, "", itemUrl, type);
        }
    }

    @Override
    public void onSearchEvent(SearchEvent event) {
        // Only stores the keyword; no new request is made here.
        queryString = event.getKeyword();

    }

    @Override
    public void showResults(List models) {
        resultWrapper.getAdapter().setList(models);
        SwipeRefreshLayoutUtil.setRefreshing(false, view.getRefreshLayout());
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putString("queryString", queryString);
        outState.putString("title", title);
        outState.putString("item_url", itemUrl);
        outState.putInt("type", type);
    }

    @Override
    public void loadMore() {
        view.getFooter().setState(ListViewExtensionFooter.State.LOADING);

        // Offset is the number of rows already shown, e.g. 20 rows requests from offset "20".
        controller.searchCategory(queryString, String.valueOf(resultWrapper.getAdapter().getCount()), itemUrl, type);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // category search result
            case 273:
                // A null footer means the view is gone, so late results are dropped.
                if (view.getFooter() != null) {
                    SearchResult models = (SearchResult) msg.obj;
                    resultWrapper.getAdapter().addList(models.getItems());
                    // More rows remain while the server total exceeds rows held, e.g. total 35
                    // with 20 shown keeps the footer.
                    if (models.getCount() > resultWrapper.getAdapter().getCount()) {
                        view.getFooter().setState(ListViewExtensionFooter.State.RESET);
                    } else {
                        view.getFooter().setState(ListViewExtensionFooter.State.HIDE);
                    }
                    SwipeRefreshLayoutUtil.setRefreshing(false, view.getRefreshLayout());
                }
                break;
        }
    }

    @Override
    public void addTask(TaskDetail model) {
        resultWrapper.getAdapter().updateTask(model);
    }
}

package com.melverel.cloudoffice.UI.Search.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.ValueHolder;
import com.melverel.cloudoffice.UI.Search.Adapter.SearchAdapterHolder;
import com.melverel.cloudoffice.UI.Search.Model.SearchItem;
import com.melverel.cloudoffice.UI.Search.Model.SearchResult;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.QueryChangedEvent;
import com.melverel.cloudoffice.UI.Search.views.SearchChildViews;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.List;

/**
 * Drives one search result tab, with paging via the footer and pull-to-refresh.
 */
public class SearchListPresenter extends ValueHolder<SearchChildViews> implements SearchListView {
    private SearchDispatcher searchHelper;
    private String queryString;
    private String title;
    private String itemUrl;
    private int type;

    /**
     * Zero means the next result replaces the list instead of appending; reload resets it, and the
     * handler sets it from the server total.
     */
    int totalCount = 0;
    private SearchAdapterHolder adapter;

    public SearchListPresenter(SearchChildViews value) {
        super(value);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        MethodBeat.i(70440);
        // First creation reads fragment arguments; after recreation the same four keys come back
        // from saveState.
        if (savedInstanceState == null) {
            queryString = value.getChildFragment().getArguments().getString("queryString");
            title = value.getChildFragment().getArguments().getString("title");
            itemUrl = value.getChildFragment().getArguments().getString("item_url");
            type = value.getChildFragment().getArguments().getInt("type");
        } else {
            queryString = savedInstanceState.getString("queryString");
            title = savedInstanceState.getString("title");
            itemUrl = savedInstanceState.getString("item_url");
            type = savedInstanceState.getInt("type");
        }

        value.getFooter().setState(ListViewExtensionFooter.FooterState.HIDE);
        // Built after type is restored, because the adapter is created for that type.
        adapter = new SearchAdapterHolder(value.getHostActivity(), type);
        value.getFooter().setAdapter(adapter.getAdapter());

        value.getRefreshLayout().setOnRefreshListener(()->{
            onRefresh();
        });
        // Results come back as messages on the view's handler and are processed in handleMessage.
        searchHelper = new SearchDispatcher(value.getHostActivity(), value.getHandler());
        MethodBeat.o(70440);
    }

    private void onRefresh(){
        MethodBeat.i(70451);
        reload();
        MethodBeat.o(70451);
    }

    @Override
    public void loadIfEmpty() {
        MethodBeat.i(70441);
        // Searches only when nothing is shown, so returning to a filled tab keeps its list.
        if (adapter.getAdapter().getCount() == 0) {
            searchHelper.search(queryString, "", itemUrl, type);
        }
        MethodBeat.o(70441);
    }

    @Override
    public void refresh() {
        reload();
    }

    private void reload() {
        MethodBeat.i(70442);
        // Type -1 is the "all" tab, which reloads through fetchSuggestions instead of a typed
        // search.
        if (type == -1) {
            searchHelper.fetchSuggestions(queryString);
        } else {
            totalCount = 0;
            searchHelper.search(queryString, "", itemUrl, type);
        }
        MethodBeat.o(70442);
    }

    @Override
    public void onQueryChanged(QueryChangedEvent event) {
        MethodBeat.i(70443);
        // Only stores the query; nothing reloads until the next refresh or load.
        this.queryString = event.getQuery();
        MethodBeat.o(70443);
    }

    @Override
    public void showResults(List<SearchItem> searchItems) {
        MethodBeat.i(70444);
        value.getContentView().setVisibility(View.GONE);
        adapter.getAdapter().setItems(searchItems);
        value.getRefreshLayout().setRefreshing(false);
        MethodBeat.o(70444);
    }

    @Override
    public void saveState(Bundle outState) {
        MethodBeat.i(70445);
        outState.putString("queryString", queryString);
        outState.putString("title", title);
        outState.putString("item_url", itemUrl);
        outState.putInt("type", type);
        MethodBeat.o(70445);
    }

    @Override
    public void loadMore() {
        MethodBeat.i(70446);
        value.getFooter().setState(ListViewExtensionFooter.FooterState.LOADING);
        // Offset is the current item count, so with 20 rows shown the next page starts at "20".
        searchHelper.search(queryString, String.valueOf(adapter.getAdapter().getCount()), itemUrl, type);
        MethodBeat.o(70446);
    }

    @Override
    public void handleMessage(Message msg) {
        MethodBeat.i(70447);
        // 273: results loaded, 274: request failed
        if (msg.what == 273
                && value.getFooter() != null) {
            SearchResult result = (SearchResult) msg.obj;
            //作为标识
            if (totalCount == 0) {
                adapter.getAdapter().setItems(result.getItems());
            } else {
                adapter.getAdapter().addItems(result.getItems());
            }

            totalCount = result.getCount();

            //显示加载更多
            if (result.getCount() > adapter.getAdapter().getCount()) {
                value.getFooter().setState(ListViewExtensionFooter.FooterState.RESET);
            } else {
                value.getFooter().setState(ListViewExtensionFooter.FooterState.HIDE);
            }

            value.getContentView().setVisibility(View.GONE);
            value.getRefreshLayout().setRefreshing(false);


        } else if (msg.what == 274) {
            ToastUtils.showNoNetwork(value.getHostActivity());
            value.getRefreshLayout().setRefreshing(false);
            value.getContentView().setVisibility(View.GONE);
        }
        MethodBeat.o(70447);
    }

    @Override
    public void onTaskAdded(TaskDetail taskDetail) {
        MethodBeat.i(70448);
        // Task events can arrive before initialize builds the adapter; those events are dropped.
        if (adapter == null || adapter.getAdapter() == null) {
            MethodBeat.o(70448);
            return;
        }
        adapter.getAdapter().addTask(taskDetail);
        MethodBeat.o(70448);
    }

    @Override
    public void onTaskUpdated(TaskDetail taskDetail) {
        MethodBeat.i(70449);
        if (adapter == null || adapter.getAdapter() == null) {
            MethodBeat.o(70449);
            return;
        }
        adapter.getAdapter().updateTask(taskDetail);
        MethodBeat.o(70449);
    }

    @Override
    public void onTaskRemoved(TaskDetail taskDetail) {
        MethodBeat.i(70450);
        if (adapter == null || adapter.getAdapter() == null) {
            MethodBeat.o(70450);
            return;
        }
        adapter.getAdapter().removeTask(taskDetail);
        MethodBeat.o(70450);
    }
}

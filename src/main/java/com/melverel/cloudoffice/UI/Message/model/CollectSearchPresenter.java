package com.melverel.cloudoffice.UI.Message.model;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter2.CollectSearchContract;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The collect search presenter of the chat part: runs a search through the repository off the
 * main thread and hands the page of found messages to the (weakly held) view.
 */
public class CollectSearchPresenter extends RxPresenter {

    private final CollectSearchRepository repository;
    private final Reference<CollectSearchContract.SearchView> viewRef;

    public CollectSearchPresenter(CollectSearchContract.SearchView view, @NonNull CollectSearchRepository repository) {
        this.viewRef = new WeakReference<>(view);
        this.repository = repository;
    }

    /**
     * Searches one page; nextPage is handed back with the result so the view appends or replaces.
     */
    public void search(RequestParams params, boolean nextPage) {
        addSubscription(repository.loadSummaryByEntry(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(response -> onResult(response, nextPage), e -> onFailed()));
    }

    private void onResult(MessageListResponse2 response, boolean nextPage) {
        CollectSearchContract.SearchView view = viewRef.get();
        if (view != null) {
            view.onSearchResult(new CollectSearchResult(response.getMessages()), nextPage);
        }
    }

    private void onFailed() {
        CollectSearchContract.SearchView view = viewRef.get();
        if (view != null) {
            view.onSearchFailed();
        }
    }
}

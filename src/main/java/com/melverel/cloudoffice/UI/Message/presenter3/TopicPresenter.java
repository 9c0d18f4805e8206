package com.melverel.cloudoffice.UI.Message.presenter3;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.contract.ContactContract;
import com.melverel.cloudoffice.UI.Message.model.ContactListModel;
import com.melverel.cloudoffice.UI.Message.model.GroupListModel;
import com.melverel.cloudoffice.UI.Message.api.proxy.IndexApi;

/**
 * Contact and indexed-file loading through the presenter's model, reporting only while a view is
 * present.
 */
public class TopicPresenter extends ContactContract.ContactPresenter {
    public TopicPresenter(ContactContract.ContactView noteView, IndexApi model) {
        super(noteView, model);
    }

    public void loadTopics(Context context, String from) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
                ignoreCompletion();
            }
        };
        // Both outcomes run on the main thread via mainScheduler.
        rx.functions.Action1<ContactListModel> onResult = topics -> {
            onTopicsLoaded(topics);
        };
        rx.functions.Action1<Throwable> onError = e -> {
            onTopicsError(e);
        };
        addSubscription(model.loadContactInfo(context, from)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    private void onTopicsLoaded(ContactListModel response) {
        if (hasView()) {
            if (response.isSuccess()) {
                getView().onListResult(response);
            } else {
                getView().onRequestFailed(response.getCode(), response.getMessage());
            }
        }
    }

    private void onTopicsError(Throwable e) {
        if (hasView()) {
            Object o = RxSimpleThrowable.unwrap(e);
            // Other error types produce no callback to the view.
            if (o != null && o instanceof ContactListModel) {
                ContactListModel response = (ContactListModel) o;
                getView().onRequestFailed(response.getCode(), response.getMessage());
            }
        }
    }

    /**
     * Loads with type, offset, limit and from all zero; what a zero limit means is up to
     * loadIndexedFiles.
     */
    public void loadTopicsDefault(Context context, String pid) {
        loadPage(context, pid, 0, 0L, 0, 0);
    }

    /**
     * A non-success page goes to onRequestCancelled, unlike loadTopics, which uses
     * onRequestFailed.
     */
    public void loadPage(Context context, String pid, int type, long offset, int limit, int from) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
                ignoreSuccess();
            }
        };
        rx.functions.Action1<GroupListModel> onResult = page -> {
            onPageLoaded(page);
        };
        rx.functions.Action1<Throwable> onError = e -> {
            onPageError(e);
        };
        addSubscription(model.loadIndexedFiles(context, pid, type, offset, limit, from)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    private void onPageLoaded(GroupListModel response) {
        if (hasView()) {
            if (response.isSuccess()) {
                getView().onItemResult(response);
            } else {
                getView().onRequestCancelled(response.getCode(), response.getMessage());
            }
        }
    }

    private void onPageError(Throwable e) {
        if (hasView()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof GroupListModel) {
                GroupListModel response = (GroupListModel) o;
                getView().onRequestCancelled(response.getCode(), response.getMessage());
            }
        }
    }

    private static void ignoreSuccess() {
    }

    private static void ignoreCompletion() {
    }

    private String networkErrorMessage;
}

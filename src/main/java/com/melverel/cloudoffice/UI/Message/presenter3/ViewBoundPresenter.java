package com.melverel.cloudoffice.UI.Message.presenter3;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.MessageLookupService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter2.ContactContract;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

public class ViewBoundPresenter extends RxPresenter implements ContactContract.ContactListener {
    private final MessageLookupService dataSource;
    private Reference<ContactContract.ContactView> viewRef;

    public ViewBoundPresenter(ContactContract.ContactView contactView,
                              @NonNull MessageLookupService source) {
        this.dataSource = source;
        attachView(contactView);
    }

    @Override
    public void loadSummary(RequestParams params, final boolean autoExpand) {
       addSubscription(
               dataSource
                       .loadSummaryByEntry(params)
                       .subscribeOn(ioScheduler())
                       .observeOn(mainScheduler())
                       .doOnTerminate(new Action0() {
                           @Override public void call() {
                               if (isViewAttached()) {
                                   getView().hideLoading();
                               }
                           }
                       })
                       .subscribe(new Action1() {
                           @Override public void call(Object o) {
                               handleSuccess((MessageListResponse2)o);
                           }

                           public void handleSuccess(MessageListResponse2 res) {
                               if (isViewAttached()) {
                                   getView().showSummary(res, autoExpand);
                               }
                           }
                       }, new Action1() {
                           @Override public void call(Object o) {
                               handleError((Throwable)o);
                           }

                           public void handleError(Throwable e) {
                               Object err = RxSimpleThrowable.unwrap(e);
                               if (err != null && err instanceof MessageListResponse2) {
                                   MessageListResponse2 req = (MessageListResponse2)err;
                                   if (isViewAttached()) {
                                   }
                               }
                           }
                       })
       );
    }

    /**
     * Loads a page of messages; append is true for a following page.
     */
    public void loadMessages(RequestParams params, boolean append) {
        loadSummary(params, append);
    }

    /**
     * Same as loadMessages.
     */
    public void load(RequestParams params, boolean append) {
        loadSummary(params, append);
    }

    /**
     * Loads a page of search results; append is true for a following page.
     */
    public void search(RequestParams params, boolean append) {
        loadSummary(params, append);
    }

    public ContactContract.ContactView getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(ContactContract.ContactView view) {
        viewRef = new WeakReference<>(view);
    }
}

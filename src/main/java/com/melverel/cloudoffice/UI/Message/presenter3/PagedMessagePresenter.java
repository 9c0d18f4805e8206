package com.melverel.cloudoffice.UI.Message.presenter3;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.SearchMessageService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter2.SettingContract;

public class PagedMessagePresenter extends SettingContract.SettingPresenter {


    public PagedMessagePresenter(SettingContract.SettingView view, SearchMessageService model) {
        super(view, model);
    }

    /**
     * Loads one page of search results; tm must parse as a long, because a response flagged with
     * an invalid item parses it.
     */
    public void loadMessages(String scene, String keyword, String contactId,
                             String tm, int messageId, String messageSeq, String next) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
            }
        };
        rx.functions.Action1<MessageListResponse2> onResult = new rx.functions.Action1<MessageListResponse2>() {
            @Override
            public void call(MessageListResponse2 response) {
                onMessageLoaded(tm, response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onLoadError(e);
            }
        };
        addSubscription(settingModel.loadSearchResults(scene, keyword, contactId, tm,
                messageId, messageSeq, next)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    /**
     * Delivered on the main thread; nothing happens when the view is gone.
     */
    private void onMessageLoaded(String tm, MessageListResponse2 response) {
        if (isViewAttached()) {
            if (response.hasInvalidItem()) {
                // A tm above zero marks the state flag true, e.g. "1700" gives true and "0" gives
                // false; a non-numeric tm throws NumberFormatException here.
                getView().onSettingChangedWithState(response, Long.parseLong(tm) > 0);
            } else {
                getView().onSettingChanged(response);
            }
        }
    }

    private void onLoadError(Throwable e) {
        if (isViewAttached()) {
            Object o = RxSimpleThrowable.unwrap(e);
            // An error carrying a MessageListResponse2 is shown as an ordinary result, so the view
            // cannot tell it apart from a successful load.
            if (o != null && o instanceof MessageListResponse2) {
                MessageListResponse2 response = (MessageListResponse2) o;
                getView().onSettingChanged(response);
            }
        }
    }


}

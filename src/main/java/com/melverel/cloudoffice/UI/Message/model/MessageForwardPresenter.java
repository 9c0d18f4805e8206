package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.api.MessageService;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.ReplyContract;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;

/**
 * The message forward presenter of the chat part: loads the members of a group and pages of its
 * operation records, and hands both to the view. A failed request reaches the view as the failed
 * response it carries.
 */
public class MessageForwardPresenter extends ReplyContract.ReplyPresenter {

    public MessageForwardPresenter(ReplyContract.ReplyView view, MessageService model) {
        super(view, model);
    }

    /**
     * Loads the members of the group tid.
     */
    public void forwardToChat(Context context, String tid) {
        addSubscription(replyModel.loadContacts(context, tid)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().setItemListener(response);
                    }
                }, e -> {
                    Object o = RxSimpleThrowable.unwrap(e);
                    if (isViewAttached() && o instanceof ContactListResponse) {
                        getView().setItemListener((ContactListResponse) o);
                    }
                }));
    }

    /**
     * Loads count records from start of the group tid; a type, time range or member of 0 / empty
     * leaves that filter out.
     */
    public void forwardMessage(Context context, int start, int count, String tid, int type, int timeRange, String uid) {
        String timeOrder = timeRange > 0 ? String.valueOf(timeRange) : null;
        addSubscription(replyModel.loadMessages(context, start, count, tid, type, timeOrder, uid)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().setTextListener(response);
                    }
                }, e -> {
                    Object o = RxSimpleThrowable.unwrap(e);
                    if (isViewAttached() && o instanceof MessageListResponse) {
                        getView().setTextListener((MessageListResponse) o);
                    }
                }));
    }
}

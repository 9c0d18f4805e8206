/*
 * Passes both MessageService calls to the delegate given at construction, with the same arguments
 * in the same order, and returns the delegate's observables unchanged, so it adds no behavior of
 * its own.
 */
package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.api.MessageService;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;

import rx.Observable;

/**
 * The message service proxy of the chat part: forwards every call to the wrapped service.
 */
public class MessageServiceProxy implements MessageService {

    private final MessageService delegate;

    /**
     * A null delegate is stored without complaint, and each later call then throws
     * NullPointerException.
     */
    public MessageServiceProxy(MessageService delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ContactListResponse> loadContacts(Context context, String contactId) {
        return delegate.loadContacts(context, contactId);
    }

    @Override
    public Observable<MessageListResponse> loadMessages(Context context, int page, int count, String contactId, int messageType, String timeOrder, String uid) {
        return delegate.loadMessages(context, page, count, contactId, messageType, timeOrder, uid);
    }
}

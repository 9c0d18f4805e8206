/*
 * Declares two loads that take a Context and return rx Observables: the contacts under contactId,
 * and a page of messages filtered by message type, time order and uid.
 */
package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;

import android.content.Context;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;

/**
 * The message service of the chat part.
 */
public interface MessageService {

    Observable<ContactListResponse> loadContacts(Context context, String contactId);

    Observable<MessageListResponse> loadMessages(Context context, int page, int count, String contactId, int messageType, String timeOrder, String uid);
}

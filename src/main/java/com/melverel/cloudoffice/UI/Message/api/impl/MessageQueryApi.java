package com.melverel.cloudoffice.UI.Message.api.impl;


import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.MessageService;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.b.requests.GetDraftRequest;
import com.melverel.cloudoffice.UI.Message.b.requests.GetFileRequest;

import rx.Observable;

/**
 * Builds message and contact queries from the given arguments and executes them, returning the
 * request's Observable.
 */
public class MessageQueryApi implements MessageService {
    @Override
    public Observable<MessageListResponse> loadMessages(Context context, int page, int count, String contactId, int messageType, String timeOrder, String uid) {
        MethodBeat.i(53560);
        GetDraftRequest getDraftRequest = new GetDraftRequest(context);
        // start and limit are always sent, even when zero.
        getDraftRequest.addParam("start", String.valueOf(page));
        getDraftRequest.addParam("limit", String.valueOf(count));
        getDraftRequest.addParam("tid", contactId);
        // type is sent only when positive, so zero or a negative value leaves it out.
        if (messageType > 0) {
            getDraftRequest.addParam("type", String.valueOf(messageType));
        }
        // time_type and from_uid are left out when null or empty.
        if (!TextUtils.isEmpty(timeOrder)) {
            getDraftRequest.addParam("time_type", timeOrder);
        }
        if (!TextUtils.isEmpty(uid)) {
            getDraftRequest.addParam("from_uid", uid);
        }
        Observable<MessageListResponse> message_list_response = getDraftRequest.toObservable();
        MethodBeat.o(53560);
        return message_list_response;
    }

    @Override
    public Observable<ContactListResponse> loadContacts(Context context, String contactId) {
        MethodBeat.i(53561);
        GetFileRequest getFileRequest = new GetFileRequest(context);
        getFileRequest.addParam("tid", contactId);
        Observable<ContactListResponse> contact_list_response = getFileRequest.toObservable();
        MethodBeat.o(53561);
        return contact_list_response;
    }
}

package com.melverel.cloudoffice.UI.Message.api.impl;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.MessageService;
import com.melverel.cloudoffice.UI.Message.api.response.ContactListResponse;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.b.requests.GetDraftRequest;
import com.melverel.cloudoffice.UI.Message.b.requests.GetFileRequest;

import rx.f_2;

/**
 * Builds message and contact queries from the given arguments and executes them, returning the
 * request's f_2.
 */
public class MessageQueryApi implements MessageService {
    @Override
    public f_2<MessageListResponse> loadMessages(Context context, int page, int count, String contactId, int messageType, String timeOrder, String uid) {
        MethodBeat.i(53560);
        GetDraftRequest getDraftRequest = new GetDraftRequest(context);
        // start and limit are always sent, even when zero.
        getDraftRequest.addParam("start", page);
        getDraftRequest.addParam("limit", count);
        getDraftRequest.addParam("tid", contactId);
        // type is sent only when positive, so zero or a negative value leaves it out.
        if (messageType > 0) {
            getDraftRequest.addParam("type", messageType);
        }
        // time_type and from_uid are left out when null or empty.
        if (!TextUtils.isEmpty(timeOrder)) {
            getDraftRequest.addParam("time_type", timeOrder);
        }
        if (!TextUtils.isEmpty(uid)) {
            getDraftRequest.addParam("from_uid", uid);
        }
        f_2<MessageListResponse> message_list_response = getDraftRequest.execute();
        MethodBeat.o(53560);
        return message_list_response;
    }

    @Override
    public f_2<ContactListResponse> loadContacts(Context context, String contactId) {
        MethodBeat.i(53561);
        GetFileRequest getFileRequest = new GetFileRequest(context);
        getFileRequest.addParam("tid", contactId);
        f_2<ContactListResponse> contact_list_response = getFileRequest.execute();
        MethodBeat.o(53561);
        return contact_list_response;
    }
}

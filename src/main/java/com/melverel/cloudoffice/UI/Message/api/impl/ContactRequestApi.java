package com.melverel.cloudoffice.UI.Message.api.impl;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.NoticeService;
import com.melverel.cloudoffice.UI.Message.api.response.NoticeResponse;
import com.melverel.cloudoffice.UI.Message.api.response.ReadStatusResponse;
import com.melverel.cloudoffice.UI.Message.b.requests.MessageGetRequest;
import com.melverel.cloudoffice.UI.Message.b.requests.MessageListGetRequest;

import rx.Observable;

/**
 * Each call builds one request with the context and contact id and returns its Observable.
 */
public class ContactRequestApi implements NoticeService {
    @Override
    public Observable<NoticeResponse> loadNotice(Context context, String contactId) {
        MethodBeat.i(53556);
        // The contact id goes to the request constructor, not through addParam.
        Observable<NoticeResponse> notice_response = new MessageGetRequest(context, contactId).toObservable();
        MethodBeat.o(53556);
        return notice_response;
    }

    @Override
    public Observable<ReadStatusResponse> loadReadStatus(Context context, String contactId) {
        MethodBeat.i(53557);
        Observable<ReadStatusResponse> read_status_response = new MessageListGetRequest(context, contactId).toObservable();
        MethodBeat.o(53557);
        return read_status_response;
    }
}

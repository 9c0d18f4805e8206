package com.melverel.cloudoffice.UI.Message.api.impl;


import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.ChatRecordService;
import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;
import com.melverel.cloudoffice.UI.Message.b.requests.MessageLinkPostRequest;
import com.melverel.cloudoffice.UI.Message.b.requests.MessageRecordPostRequest;

import rx.Observable;

/**
 * Posts the caller's RequestParams with the context given at construction.
 */
public class ChatListApi implements ChatRecordService {
    private Context context;

    public ChatListApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<ExtraDataResponse> loadNoticeSummary(RequestParams requestParams) {
        MethodBeat.i(53558);
        // The params object is handed to the request as it is; nothing is added here.
        Observable<ExtraDataResponse> extra_data_response = new MessageLinkPostRequest(context, requestParams).toObservable();
        MethodBeat.o(53558);
        return extra_data_response;
    }

    @Override
    public Observable<ExtraDataResponse> loadNoticeDetail(RequestParams params) {
        MethodBeat.i(53559);
        Observable<ExtraDataResponse> extra_data_response = new MessageRecordPostRequest(context, params).toObservable();
        MethodBeat.o(53559);
        return extra_data_response;
    }
}

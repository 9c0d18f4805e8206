package com.melverel.cloudoffice.UI.Message.presenter3;


import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.ChatRecordService;
import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;

/**
 * Passes every call straight to the wrapped service, so it can stand in wherever a
 * ChatRecordService is expected without changing results.
 */
public class ForwardingDataSource implements ChatRecordService {
    private ChatRecordService delegate;

    public ForwardingDataSource(@NonNull ChatRecordService chatRecordService) {
        delegate = chatRecordService;
    }

    @Override
    public rx.Observable<ExtraDataResponse> loadNoticeSummary(RequestParams params) {
        return delegate.loadNoticeSummary(params);
    }

    @Override
    public rx.Observable<ExtraDataResponse> loadNoticeDetail(RequestParams params) {
        return delegate.loadNoticeDetail(params);
    }
}

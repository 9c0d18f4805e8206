package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;

import com.melverel.a.http.RequestParams;

/**
 * The chat record service of the chat part.
 */
public interface ChatRecordService {

    Observable<ExtraDataResponse> loadNoticeSummary(RequestParams requestParams);
    Observable<ExtraDataResponse> loadNoticeDetail(RequestParams params);
}

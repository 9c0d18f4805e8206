package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import com.melverel.a.http.RequestParams;

/**
 * The message lookup service of the chat part.
 */
public interface MessageLookupService {

    Observable<MessageListResponse2> loadSummaryByEntry(RequestParams params);
}

package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.api.MessageLookupService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.b.requests.MessageSearchRequest;

import rx.Observable;

/**
 * The detail remote repository of the chat part: loads a page of (collected) messages from the
 * server with the params the caller built.
 */
public class DetailRemoteRepository implements MessageLookupService {

    private final Context context;

    public DetailRemoteRepository(Context context) {
        this.context = context != null ? context.getApplicationContext() : YYWCloudOfficeApplication.getInstance();
    }

    @Override
    public Observable<MessageListResponse2> loadSummaryByEntry(RequestParams params) {
        return new MessageSearchRequest(context, params).toObservable();
    }
}

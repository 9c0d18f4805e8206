package com.melverel.cloudoffice.UI.Message.api.proxy.stub;


import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.MessageLookupService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import rx.Observable;

/**
 * MessageLookupService that does no lookup; the context is stored but not used.
 */
public class EmptyContactLoader implements MessageLookupService {
    private final Context context;

    public EmptyContactLoader(Context context) {
        this.context = context;
    }

    // Not implemented here; always yields null.
    @Override
    public Observable<MessageListResponse2> loadSummaryByEntry(RequestParams params) {
        // Callers get null, not an empty stream, and must check for it.
        return null;
    }
}

package com.melverel.cloudoffice.UI.Message.presenter3;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.MessageLookupService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import rx.Observable;

public class DualSourceRepository implements MessageLookupService {
    private final MessageLookupService primarySource;
    private final MessageLookupService fallbackSource;

    public DualSourceRepository(@NonNull MessageLookupService primary,
                                @NonNull MessageLookupService fallback) {
        this.primarySource = primary;
        this.fallbackSource = fallback;
    }

    // Only the primary source is queried.
    @Override
    public Observable<MessageListResponse2> loadSummaryByEntry(RequestParams params) {
        return primarySource.loadSummaryByEntry(params);
    }
}

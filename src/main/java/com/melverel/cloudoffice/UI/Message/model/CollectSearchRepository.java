package com.melverel.cloudoffice.UI.Message.model;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.MessageLookupService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

import rx.Observable;

/**
 * The collect search repository of the chat part: asks the server first and keeps each page in the
 * local source; when the server can't be reached the page kept for the same params is given.
 */
public class CollectSearchRepository implements MessageLookupService {

    private final CollectRemoteDataSource remoteSource;
    private final CollectLocalDataSource localSource;

    public CollectSearchRepository(@NonNull CollectRemoteDataSource remote, @NonNull CollectLocalDataSource local) {
        this.remoteSource = remote;
        this.localSource = local;
    }

    @Override
    public Observable<MessageListResponse2> loadSummaryByEntry(RequestParams params) {
        return remoteSource.loadSummaryByEntry(params)
                .doOnNext(response -> localSource.save(params, response))
                .onErrorResumeNext(e -> localSource.loadSummaryByEntry(params)
                        .switchIfEmpty(Observable.<MessageListResponse2>error(e)));
    }

}

package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.api.MessageLookupService;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;

import rx.Observable;

/**
 * The collect local data source of the chat part: keeps the last page the server gave for each
 * set of search params in the memory cache and answers from it.
 */
public class CollectLocalDataSource implements MessageLookupService {

    private static final String KEY_PREFIX = "collect_search_";

    private final Context context;

    public CollectLocalDataSource(Context context) {
        this.context = context;
    }

    /** Emits the cached page for these params, or nothing when none is cached. */
    @Override
    public Observable<MessageListResponse2> loadSummaryByEntry(RequestParams params) {
        Object cached = MemoryCache.getInstance().get(keyOf(params));
        if (cached instanceof MessageListResponse2) {
            return Observable.just((MessageListResponse2) cached);
        }
        return Observable.empty();
    }

    /** Stores a successful page under its params. */
    public void save(RequestParams params, MessageListResponse2 response) {
        if (response != null && response.isSuccess()) {
            MemoryCache.getInstance().put(keyOf(params), response);
        }
    }

    private static String keyOf(RequestParams params) {
        return KEY_PREFIX + (params == null ? "" : params.toString());
    }
}

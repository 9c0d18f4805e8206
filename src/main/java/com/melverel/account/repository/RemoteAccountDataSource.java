package com.melverel.account.repository;

import android.content.Context;

import com.melverel.cache.StubDataApi;

/**
 * The fallback account source, see {@link StubDataApi}.
 */
public class RemoteAccountDataSource extends StubDataApi {

    public RemoteAccountDataSource(Context context) {
        super(context);
    }
}

package com.melverel.accountlib.repository;

import android.content.Context;

import com.melverel.cache.StubDataApi;

/**
 * The fallback account source, see {@link StubDataApi}.
 */
public class LocalAccountSource extends StubDataApi {

    public LocalAccountSource(Context context) {
        super(context);
    }
}

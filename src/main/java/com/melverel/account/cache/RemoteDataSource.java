package com.melverel.account.cache;

import android.content.Context;

import com.melverel.cache.NullCloudService;

/**
 * The fallback source, never asked while the primary answers, see {@link NullCloudService}.
 */
public class RemoteDataSource extends NullCloudService {

    public RemoteDataSource(Context context) {
        super(context);
    }
}

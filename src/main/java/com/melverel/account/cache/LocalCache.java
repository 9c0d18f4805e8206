package com.melverel.account.cache;

import android.content.Context;

import com.melverel.cache.NetworkCloudService;

/**
 * The devices of the account as the server lists them (the primary source), see {@link NetworkCloudService}.
 */
public class LocalCache extends NetworkCloudService {

    public LocalCache(Context context) {
        super(context);
    }
}

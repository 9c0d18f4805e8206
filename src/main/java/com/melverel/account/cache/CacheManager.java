package com.melverel.account.cache;

import androidx.annotation.NonNull;

import com.melverel.cache.CloudService;
import com.melverel.cache.CompositeCloudService;

/**
 * The device list of the account: every request goes to the primary source, see
 * {@link CompositeCloudService}.
 */
public class CacheManager extends CompositeCloudService {

    public CacheManager(@NonNull CloudService primary, @NonNull CloudService fallback) {
        super(primary, fallback);
    }
}

package com.melverel.account.cache;

import androidx.annotation.NonNull;

import com.melverel.cache.CloudService;
import com.melverel.cache.CompositeCloudService;

/**
 * The device list of the account: every request goes to the primary source, see
 * {@link CompositeCloudService}.
 */
public class CompositeDataSource extends CompositeCloudService {

    public CompositeDataSource(@NonNull CloudService primary, @NonNull CloudService fallback) {
        super(primary, fallback);
    }
}

package com.melverel.account.repository;

import androidx.annotation.NonNull;

import com.melverel.cache.DataApi;
import com.melverel.cache.FallbackCloudService;

/**
 * The account data the main screen checks: every request goes to the local source (which asks the
 * server), see {@link FallbackCloudService}.
 */
public class AccountRepository extends FallbackCloudService {

    public AccountRepository(@NonNull DataApi local, @NonNull DataApi remote) {
        super(local, remote);
    }
}

package com.melverel.accountlib.repository;

import androidx.annotation.NonNull;

import com.melverel.cache.DataApi;
import com.melverel.cache.FallbackCloudService;

/**
 * The account requests of the security-key screens: every request goes to the first source, see
 * {@link FallbackCloudService}.
 */
public class AccountRepository extends FallbackCloudService {

    public AccountRepository(@NonNull DataApi primary, @NonNull DataApi fallback) {
        super(primary, fallback);
    }
}

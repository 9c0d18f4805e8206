package com.melverel.account.repository;

import android.content.Context;

import com.melverel.cache.DataRepository;

/**
 * The account requests of this device, sent to the account server, see {@link DataRepository}.
 */
public class LocalAccountDataSource extends DataRepository {

    public LocalAccountDataSource(Context context) {
        super(context);
    }
}

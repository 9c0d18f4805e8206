package com.melverel.accountlib.repository;

import android.content.Context;

import com.melverel.cache.DataRepository;

/**
 * The account requests sent to the account server, see {@link DataRepository}.
 */
public class RemoteAccountSource extends DataRepository {

    public RemoteAccountSource(Context context) {
        super(context);
    }
}

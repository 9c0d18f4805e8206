package com.melverel.cloudoffice.UI.Message.model;

import android.content.Context;

/**
 * The collect remote data source of the chat part: searches the collected messages on the server
 * with the params the caller built (keyword, type, contact_id, start, limit), through the same
 * message search request as DetailRemoteRepository.
 */
public class CollectRemoteDataSource extends DetailRemoteRepository {

    public CollectRemoteDataSource(Context context) {
        super(context);
    }
}

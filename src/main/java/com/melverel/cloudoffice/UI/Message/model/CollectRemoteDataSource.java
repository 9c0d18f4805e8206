package com.melverel.cloudoffice.UI.Message.model;

/**
 * The collect remote data source of the chat part.
 */
public class CollectRemoteDataSource {

    public CollectRemoteDataSource() {
    }
}

package com.melverel.cloudoffice.UI.Message.api;

/**
 * The index remote data source of the chat part.
 */
public class IndexRemoteDataSource {

    public IndexRemoteDataSource() {
    }
}

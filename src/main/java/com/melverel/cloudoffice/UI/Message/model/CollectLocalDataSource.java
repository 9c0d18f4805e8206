package com.melverel.cloudoffice.UI.Message.model;

/**
 * The collect local data source of the chat part.
 */
public class CollectLocalDataSource {

    public CollectLocalDataSource() {
    }
}

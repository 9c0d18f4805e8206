package com.melverel.cloudoffice.UI.Message.model;

/**
 * The detail remote repository of the chat part.
 */
public class DetailRemoteRepository {

    public DetailRemoteRepository() {
    }
}

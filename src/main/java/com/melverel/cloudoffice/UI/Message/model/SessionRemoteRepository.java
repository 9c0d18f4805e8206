package com.melverel.cloudoffice.UI.Message.model;

/**
 * The session remote repository of the chat part.
 */
public class SessionRemoteRepository {

    public SessionRemoteRepository() {
    }
}

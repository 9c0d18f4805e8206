package com.melverel.cloudoffice.UI.Message.db;

/**
 * The message dao of the chat part.
 */
public class MessageDao {

    public MessageDao() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}

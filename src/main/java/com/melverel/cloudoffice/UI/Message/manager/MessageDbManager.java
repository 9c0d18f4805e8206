package com.melverel.cloudoffice.UI.Message.manager;

/**
 * The message db manager of the chat part.
 */
public class MessageDbManager {

    public MessageDbManager() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The chat log more result of the chat part.
 */
public class ChatLogMoreResult {

    public ChatLogMoreResult() {
    }

    private boolean invalid;
    private String messages;

    public String getMessages() {
        return messages;
    }

    public boolean isInvalid() {
        return invalid;
    }
}

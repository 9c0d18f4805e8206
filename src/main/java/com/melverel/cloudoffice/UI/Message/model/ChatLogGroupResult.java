package com.melverel.cloudoffice.UI.Message.model;

/**
 * The chat log group result of the chat part.
 */
public class ChatLogGroupResult {

    public ChatLogGroupResult() {
    }

    private String messages;

    public String getMessages() {
        return messages;
    }
}

package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The message search result of the chat part.
 */
public class MessageSearchResult {

    public MessageSearchResult() {
    }

    private String errorCode;
    private String errorMessage;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}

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

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}

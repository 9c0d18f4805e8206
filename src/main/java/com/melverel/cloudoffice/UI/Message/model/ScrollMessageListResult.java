package com.melverel.cloudoffice.UI.Message.model;

/**
 * The scroll message list result of the chat part.
 */
public class ScrollMessageListResult {

    public ScrollMessageListResult() {
    }

    private String errorCode;
    private String errorMessage;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}

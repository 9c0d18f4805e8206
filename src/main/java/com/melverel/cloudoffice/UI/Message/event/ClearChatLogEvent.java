package com.melverel.cloudoffice.UI.Message.event;

/**
 * The clear chat log event of the chat part.
 */
public class ClearChatLogEvent {

    public ClearChatLogEvent() {
    }

    private String errorMessage;
    private boolean success;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}

/*
 * Read-only holder of an end value, an error code, an error message and a success flag; built by
 * its only constructor, these read 0, 0, null and false.
 */
package com.melverel.cloudoffice.UI.Message.event;

/**
 * The top chat event of the chat part.
 */
public class TopChatEvent {

    public TopChatEvent() {
    }

    private int end;
    private int errorCode;
    private String errorMessage;
    private boolean success;

    public int getEnd() {
        return end;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}

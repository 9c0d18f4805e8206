package com.melverel.cloudoffice.UI.Message.model;

/**
 * The message mid result of the chat part.
 */
public class MessageMidResult {

    public MessageMidResult() {
    }

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

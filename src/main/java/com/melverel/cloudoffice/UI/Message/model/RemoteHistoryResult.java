package com.melverel.cloudoffice.UI.Message.model;

/**
 * The remote history result of the chat part.
 */
public class RemoteHistoryResult {

    public RemoteHistoryResult() {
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

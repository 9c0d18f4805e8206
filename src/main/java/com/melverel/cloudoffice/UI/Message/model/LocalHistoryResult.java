package com.melverel.cloudoffice.UI.Message.model;

/**
 * The local history result of the chat part.
 */
public class LocalHistoryResult {

    public LocalHistoryResult() {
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

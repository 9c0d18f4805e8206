package com.melverel.cloudoffice.UI.Message.model;

/**
 * The content check result of the chat part.
 */
public class ContentCheckResult {

    public ContentCheckResult() {
    }

    private String code;
    private String data;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The resume result of the chat part.
 */
public class ResumeResult {

    public ResumeResult() {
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

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The verify code result of the chat part.
 */
public class VerifyCodeResult {

    public VerifyCodeResult() {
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

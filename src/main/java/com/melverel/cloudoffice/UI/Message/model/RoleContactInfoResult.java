package com.melverel.cloudoffice.UI.Message.model;

/**
 * The role contact info result of the chat part.
 */
public class RoleContactInfoResult {

    public RoleContactInfoResult() {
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

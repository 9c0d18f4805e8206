package com.melverel.cloudoffice.UI.Message.model;

/**
 * The favorite result of the chat part.
 */
public class FavoriteResult {

    public FavoriteResult() {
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

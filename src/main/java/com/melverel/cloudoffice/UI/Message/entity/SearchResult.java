package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The search result of the chat part.
 */
public class SearchResult {

    public SearchResult() {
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

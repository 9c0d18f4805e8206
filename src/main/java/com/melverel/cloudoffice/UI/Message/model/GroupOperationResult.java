package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group operation result of the chat part.
 */
public class GroupOperationResult {

    public GroupOperationResult() {
    }

    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group operation result of the chat part.
 */
public class GroupOperationResult {

    public GroupOperationResult() {
    }

    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

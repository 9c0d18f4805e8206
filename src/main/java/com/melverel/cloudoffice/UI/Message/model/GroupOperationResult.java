/*
 * Carries an error code and message that only the constructor sets and getters read; the
 * no-argument constructor leaves code 0 and message null.
 */
package com.melverel.cloudoffice.UI.Message.model;

/**
 * The group operation result of the chat part.
 */
public class GroupOperationResult {

    public GroupOperationResult() {
    }

    public GroupOperationResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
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

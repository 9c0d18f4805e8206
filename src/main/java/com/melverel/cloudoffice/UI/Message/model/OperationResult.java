/*
 * Holds an outcome in two sets of fields: public code, message and state that callers write
 * directly, and private values read through getters; isSuccess reads success, not state.
 */
package com.melverel.cloudoffice.UI.Message.model;

/**
 * The operation result of the chat part.
 */
public class OperationResult {

    public OperationResult() {
    }

    public int code;
    private String data;
    private int errorCode;
    private String errorMessage;
    public String message;
    public boolean state;
    private boolean success;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}

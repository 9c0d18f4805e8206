package com.melverel.cloudoffice.UI.Message.model;

/**
 * The location send result of the chat part.
 */
public class LocationSendResult {

    public LocationSendResult() {
    }

    private String errorCode;
    private String errorMessage;
    private boolean success;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}

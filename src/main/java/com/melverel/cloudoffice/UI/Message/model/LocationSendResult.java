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

    public boolean isSuccess() {
        return success;
    }
}

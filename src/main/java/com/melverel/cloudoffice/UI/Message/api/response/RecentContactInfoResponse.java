package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The recent contact info response of the chat part.
 */
public class RecentContactInfoResponse {

    public RecentContactInfoResponse() {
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

    private int statusCode;
    private String statusMessage;

    public RecentContactInfoResponse(boolean state, int code, String message) {
        this.success = state;
        this.statusCode = code;
        this.statusMessage = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}

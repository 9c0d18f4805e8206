package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The group list response of the chat part.
 */
public class GroupListResponse {

    public GroupListResponse() {
    }

    private java.util.List groups;

    public java.util.List getGroups() {
        return groups;
    }

    private boolean success;
    private int statusCode;
    private String statusMessage;

    public GroupListResponse(boolean state, int code, String message) {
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

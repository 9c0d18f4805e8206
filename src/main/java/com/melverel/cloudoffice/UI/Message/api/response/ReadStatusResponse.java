package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The read status response of the chat part.
 */
public class ReadStatusResponse {

    public ReadStatusResponse() {
    }

    private int code;
    private String message;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

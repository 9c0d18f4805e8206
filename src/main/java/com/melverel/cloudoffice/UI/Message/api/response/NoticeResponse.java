package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The notice response of the chat part.
 */
public class NoticeResponse {

    public NoticeResponse() {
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

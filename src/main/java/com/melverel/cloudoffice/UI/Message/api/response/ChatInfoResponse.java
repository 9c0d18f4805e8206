package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The chat info response of the chat part.
 */
public class ChatInfoResponse {

    public ChatInfoResponse() {
    }

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The api response of the chat part.
 */
public class ApiResponse {

    public ApiResponse() {
    }

    private String feed;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}

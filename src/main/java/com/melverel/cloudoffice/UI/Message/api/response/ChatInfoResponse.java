package com.melverel.cloudoffice.UI.Message.api.response;

/**
 * The chat info response of the chat part.
 */
public class ChatInfoResponse {

    public ChatInfoResponse() {
    }
}

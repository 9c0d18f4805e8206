package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The favorite task of the chat part.
 */
public class FavoriteTask {

    public FavoriteTask() {
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    private MessageItem message;

    public void setMessage(MessageItem message) {
        this.message = message;
    }

}

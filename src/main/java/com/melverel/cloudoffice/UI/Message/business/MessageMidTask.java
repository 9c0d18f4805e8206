package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The message mid task of the chat part.
 */
public class MessageMidTask {

    public MessageMidTask() {
    }

    private String key;
    private HttpMethod requestMethod;

    public void setKey(String key) {
        this.key = key;
    }

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

}

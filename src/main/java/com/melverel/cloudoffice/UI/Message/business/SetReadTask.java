package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The set read task of the chat part.
 */
public class SetReadTask {

    public SetReadTask() {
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

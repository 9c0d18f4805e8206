package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The clean messages task of the chat part.
 */
public class CleanMessagesTask {

    public CleanMessagesTask() {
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

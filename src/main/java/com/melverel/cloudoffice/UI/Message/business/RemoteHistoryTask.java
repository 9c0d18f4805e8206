package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The remote history task of the chat part.
 */
public class RemoteHistoryTask {

    public RemoteHistoryTask() {
    }

    private String key;
    private HttpMethod requestMethod;
    private String tag;

    public void setKey(String key) {
        this.key = key;
    }

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}

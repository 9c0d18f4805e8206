package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The content check task of the chat part.
 */
public class ContentCheckTask {

    public ContentCheckTask() {
    }

    private boolean notify;
    private HttpMethod requestMethod;

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

}

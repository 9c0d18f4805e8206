package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The mark messages task of the chat part.
 */
public class MarkMessagesTask {

    public MarkMessagesTask() {
    }

    private HttpMethod method;
    private int type;

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setType(int type) {
        this.type = type;
    }
}

package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The new messages task of the chat part.
 */
public class NewMessagesTask {

    public NewMessagesTask() {
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

}

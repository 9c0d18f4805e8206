package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * The delete messages task of the chat part.
 */
public class DeleteMessagesTask {

    public DeleteMessagesTask() {
    }

    private HttpMethod requestMethod;
    private int role;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setRole(int role) {
        this.role = role;
    }
}

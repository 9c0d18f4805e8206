package com.melverel.cloudoffice.UI.Message.business;

/**
 * The remind read task of the chat part.
 */
public class RemindReadTask {

    public RemindReadTask() {
    }

    private HttpMethod requestMethod;

    public void setRequestMethod(HttpMethod requestMethod) {
        this.requestMethod = requestMethod;
    }
}

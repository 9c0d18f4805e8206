package com.melverel.cloudoffice.UI.Message.business;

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

    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

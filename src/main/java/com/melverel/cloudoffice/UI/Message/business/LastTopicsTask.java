package com.melverel.cloudoffice.UI.Message.business;

/**
 * The last topics task of the chat part.
 */
public class LastTopicsTask {

    public LastTopicsTask() {
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

package com.melverel.cloudoffice.UI.Message.business;

/**
 * The group local task of the chat part.
 */
public class GroupLocalTask {

    public GroupLocalTask() {
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The fail message count result of the chat part.
 */
public class FailMessageCountResult {

    public FailMessageCountResult() {
    }

    public FailMessageCountResult(int count) {
        this.count = count;
    }

    private int count;

    public int getCount() {
        return count;
    }
}

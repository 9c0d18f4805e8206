package com.melverel.cloudoffice.UI.Message.model;

/**
 * The fail message list result of the chat part.
 */
public class FailMessageListResult {

    public FailMessageListResult() {
    }

    private java.util.List messages;
    private boolean valid;

    public java.util.List getMessages() {
        return messages;
    }

    public boolean isValid() {
        return valid;
    }
}

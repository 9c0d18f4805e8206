package com.melverel.cloudoffice.UI.Message.business;

/**
 * The local message load task of the chat part.
 */
public class LocalMessageLoadTask {

    public LocalMessageLoadTask() {
    }

    private String contactId;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

package com.melverel.cloudoffice.UI.Message.business;

/**
 * The local unread task of the chat part.
 */
public class LocalUnreadTask {

    public LocalUnreadTask() {
    }

    private String contactId;
    private boolean enabled;
    private String mid;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

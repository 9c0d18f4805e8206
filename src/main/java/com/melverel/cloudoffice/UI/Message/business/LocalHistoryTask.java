package com.melverel.cloudoffice.UI.Message.business;

/**
 * The local history task of the chat part.
 */
public class LocalHistoryTask {

    public LocalHistoryTask() {
    }

    private String contactId;
    private String mid;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * The unread count task of the chat part.
 */
public class UnreadCountTask {

    public UnreadCountTask() {
    }

    private List<RecentContact> contacts;

    public void setContacts(List<RecentContact> contacts) {
        this.contacts = contacts;
    }


    public void setResultListener(None resultListener) {
        this.resultListener = resultListener;
    }
}

package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * Recent contacts loaded for sharing.
 */
public class LoadRecentContactForShareEvent extends BaseDataEvent {

    private List<RecentContact> contacts;
    private boolean state;

    public List<RecentContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<RecentContact> contacts) {
        this.contacts = contacts;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}

package com.melverel.cloudoffice.UI.Message.entity;

import java.util.ArrayList;

import com.melverel.cloudoffice.UI.Message.event.BaseEvent;

public class MessageContactEntity extends BaseEvent {

    private ArrayList<RecentContact> contacts;
    private boolean success;

    public void setContacts(ArrayList<RecentContact> contacts) {
        this.contacts = contacts;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

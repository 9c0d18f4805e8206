package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * The recent contact list response of the chat part.
 */
public class RecentContactListResponse {

    public RecentContactListResponse() {
    }

    private String code;
    private String message;
    private List<RecentContact> recentContacts;
    private int state;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<RecentContact> getRecentContacts() {
        return recentContacts;
    }

    public boolean isSuccess() {
        return success;
    }

    public RecentContactListResponse setRecentContacts(List<RecentContact> recentContacts) {
        this.recentContacts = recentContacts;
        return this;
    }

    public void setState(int state) {
        this.state = state;
    }
}

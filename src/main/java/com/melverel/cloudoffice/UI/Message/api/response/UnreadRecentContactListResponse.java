package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * The unread recent contact list response of the chat part.
 */
public class UnreadRecentContactListResponse {

    public UnreadRecentContactListResponse() {
    }

    private String code;
    private List<RecentContact> contactList;
    private String groupId;
    private String list;
    private String message;
    private int state;
    private boolean success;
    private String totalUnread;
    private String totalUnreadNotMuted;
    private String unreadCounts;

    public String getCode() {
        return code;
    }

    public List<RecentContact> getContactList() {
        return contactList;
    }

    public String getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalUnread() {
        return totalUnread;
    }

    public String getTotalUnreadNotMuted() {
        return totalUnreadNotMuted;
    }

    public String getUnreadCounts() {
        return unreadCounts;
    }

    public boolean isSuccess() {
        return success;
    }

    public UnreadRecentContactListResponse setContactList(List<RecentContact> contactList) {
        this.contactList = contactList;
        return this;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setState(int state) {
        this.state = state;
    }
}

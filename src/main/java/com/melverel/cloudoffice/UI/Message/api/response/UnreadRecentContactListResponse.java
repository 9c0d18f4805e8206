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

    /**
     * Reads a server answer: "state", "code", "message" and the contacts of data.list.
     */
    public void parse(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            this.success = object.optBoolean("state") || object.optInt("state") == 1;
            this.state = this.success ? 1 : 0;
            this.code = object.optString("code");
            this.message = object.optString("message");
            java.util.List<RecentContact> contacts = new java.util.ArrayList<>();
            org.json.JSONObject data = object.optJSONObject("data");
            org.json.JSONArray array = data == null ? null : data.optJSONArray("list");
            if (array != null) {
                com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder builder = new com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder();
                for (int i = 0; i < array.length(); i++) {
                    RecentContact contact = builder.buildContact(array.optJSONObject(i));
                    if (contact != null) {
                        contacts.add(contact);
                    }
                }
            }
            this.contactList = contacts;
        } catch (org.json.JSONException e) {
            this.success = false;
            this.message = e.getMessage();
        }
    }

    public UnreadRecentContactListResponse(boolean state, int code, String message) {
        this.success = state;
        this.state = state ? 1 : 0;
        this.code = String.valueOf(code);
        this.message = message;
    }
}

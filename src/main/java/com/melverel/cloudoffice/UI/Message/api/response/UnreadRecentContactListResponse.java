/*
 * Holds a server reply of unread recent contacts together with the total unread counts. parse
 * fills its own fields and also the inherited state, code and message of JsonResponse, so either
 * set gives the same outcome, and it returns this cast to the caller's type. Contacts come from
 * data.list through RecentContactBuilder, and the totals come from data.total_unread and
 * data.total_unread_not_muted.
 */
package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * The unread recent contact list response of the chat part.
 */
public class UnreadRecentContactListResponse extends JsonResponse {

    public UnreadRecentContactListResponse() {
    }

    private List<RecentContact> contactList;
    private String groupId;
    private String list;
    private int stateValue;
    private boolean success;
    private int totalUnread;
    private int totalUnreadNotMuted;
    private String unreadCounts;

    public List<RecentContact> getContactList() {
        return contactList;
    }

    public int getTotalUnread() {
        return totalUnread;
    }

    public int getTotalUnreadNotMuted() {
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
        this.stateValue = state;
    }

    /**
     * Reads a server answer: "state", "code", "message" and the contacts of data.list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <M extends JsonResponse> M parse(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            this.success = object.optBoolean("state") || object.optInt("state") == 1;
            this.stateValue = this.success ? 1 : 0;
            // The inherited state is kept in step with success, so checks made through
            // JsonResponse see the same result.
            super.state = this.success;
            this.code = object.optInt("code");
            this.message = object.optString("message");
            java.util.List<RecentContact> contacts = new java.util.ArrayList<>();
            org.json.JSONObject data = object.optJSONObject("data");
            org.json.JSONArray array = data == null ? null : data.optJSONArray("list");
            if (data != null) {
                // The totals are read only when data exists; without data they keep their earlier
                // values, and a missing key reads as 0.
                this.totalUnread = data.optInt("total_unread");
                this.totalUnreadNotMuted = data.optInt("total_unread_not_muted");
            }
            if (array != null) {
                com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder builder = new com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder();
                for (int i = 0; i < array.length(); i++) {
                    RecentContact contact = builder.buildContact(array.optJSONObject(i));
                    if (contact != null) {
                        contacts.add(contact);
                    }
                }
            }
            // Each parse that does not throw replaces contactList with a new list, which is empty
            // when data or data.list is absent.
            this.contactList = contacts;
        } catch (org.json.JSONException e) {
            this.success = false;
            // A JSON error clears both success flags and stores the parser's message, and leaves
            // the totals and contactList as they were.
            super.state = false;
            this.message = e.getMessage();
        }
        // The unchecked cast lets the caller assign the result to a typed variable. If the target
        // type is not this class, the assignment throws ClassCastException.
        return (M) this;
    }

    public UnreadRecentContactListResponse(boolean state, int code, String message) {
        super(state, code, message);
        // success and stateValue follow the state passed to JsonResponse, so true gives stateValue
        // 1 and false gives 0.
        this.success = state;
        this.stateValue = state ? 1 : 0;
    }
}

/*
 * Holds one server reply that lists recent contacts. parse turns the JSON text into a success
 * flag, a 0/1 state, a code, a message and a list of RecentContact rows, which
 * RecentContactBuilder builds from data.list. The three-argument constructor fills the same fields
 * without JSON, and setRecentContacts returns the object so calls can be chained.
 */
package com.melverel.cloudoffice.UI.Message.api.response;

import com.melverel.cloudoffice.UI.Message.entity.RecentContact;

import java.util.List;

/**
 * The recent contact list response of the chat part.
 */
public class RecentContactListResponse {

    public RecentContactListResponse() {
    }

    private int code;
    private String message;
    private List<RecentContact> recentContacts;
    private int state;
    private boolean success;

    public int getCode() {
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

    /**
     * Reads a server answer: "state", "code", "message" and the contacts of data.list.
     */
    public void parse(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            // Either JSON true or the number 1 counts as success, so "state":1 and "state":true
            // both set success and state 1, while a missing state gives false and 0.
            this.success = object.optBoolean("state") || object.optInt("state") == 1;
            this.state = this.success ? 1 : 0;
            this.code = object.optInt("code");
            this.message = object.optString("message");
            java.util.List<RecentContact> contacts = new java.util.ArrayList<>();
            org.json.JSONObject data = object.optJSONObject("data");
            // A missing data object or list leaves contacts empty rather than null, so after a
            // parse that did not throw, getRecentContacts never returns null.
            org.json.JSONArray array = data == null ? null : data.optJSONArray("list");
            if (array != null) {
                com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder builder = new com.melverel.cloudoffice.UI.Message.entity.RecentContactBuilder();
                for (int i = 0; i < array.length(); i++) {
                    RecentContact contact = builder.buildContact(array.optJSONObject(i));
                    // Rows that the builder returns as null are skipped, so the list can be
                    // shorter than data.list.
                    if (contact != null) {
                        contacts.add(contact);
                    }
                }
            }
            this.recentContacts = contacts;
        } catch (org.json.JSONException e) {
            // On malformed JSON, success becomes false and message carries the parser's text,
            // while state, code and recentContacts keep their earlier values.
            this.success = false;
            this.message = e.getMessage();
        }
    }

    public RecentContactListResponse(boolean state, int code, String message) {
        this.success = state;
        this.state = state ? 1 : 0;
        this.code = code;
        this.message = message;
    }
}

package com.melverel.cloudoffice.UI.Message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The contact list model of the chat part.
 */
public class ContactListModel {

    public ContactListModel() {
    }

    private int code;
    private String items;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    /**
     * The items as contacts: each entry of the data list (or of data.list) gives its uid, name and
     * gid; an unreadable or missing list gives an empty one.
     */
    public java.util.List<com.melverel.cloudoffice.UI.Message.entity.ContactInfo> getContacts() {
        java.util.List<com.melverel.cloudoffice.UI.Message.entity.ContactInfo> contacts = new java.util.ArrayList<>();
        if (items == null) {
            return contacts;
        }
        try {
            org.json.JSONArray array;
            if (items.trim().startsWith("[")) {
                array = new org.json.JSONArray(items);
            } else {
                array = new JSONObject(items).optJSONArray("list");
            }
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                contacts.add(new com.melverel.cloudoffice.UI.Message.entity.ContactInfo()
                        .setContactId(o.optString("uid", o.optString("user_id")))
                        .setContactName(o.optString("name", o.optString("user_name")))
                        .setGid(o.optString("gid")));
            }
        } catch (JSONException e) {
            contacts.clear();
        }
        return contacts;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads state, error code and message and the items (data, kept as its JSON text) from the reply.
     */
    public ContactListModel parse(String json) {
        try {
            JSONObject body = new JSONObject(json);
            success = body.optBoolean("state");
            code = body.optInt("errno", body.optInt("code"));
            message = body.has("error") ? body.optString("error") : body.optString("message");
            Object data = body.opt("data");
            items = data == null || data == JSONObject.NULL ? null : data.toString();
        } catch (JSONException e) {
            success = false;
            message = e.getMessage();
        }
        return this;
    }
}

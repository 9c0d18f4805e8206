/*
 * Turns a server answer into MemberContact entries and keeps the raw list text, ids and selection
 * beside the status; callers set crmItems and state themselves. parse appends to contacts without
 * clearing them, so parsing two answers into one model leaves the entries of both in the list.
 */
package com.melverel.cloudoffice.UI.Message.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import com.melverel.cloudoffice.UI.CRM.Model.ContactCard;

/**
 * The member list model of the chat part.
 */
public class MemberListModel {

    public MemberListModel() {
    }

    private int code;
    private java.util.List<MemberListModel.MemberContact> contacts = new ArrayList<>();
    private List<ContactCard> crmItems;
    private String ids;
    private String items;
    private String message;
    private String selection;
    private int state;
    private boolean success;

    public java.util.List<MemberListModel.MemberContact> getContacts() {
        return contacts;
    }

    public List<ContactCard> getCrmItems() {
        return crmItems;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCrmItems(List<ContactCard> crmItems) {
        this.crmItems = crmItems;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Reads the server answer: state, code, message, and in "data" the members found for the posted mobiles.
     */
    public void parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // The state may be a boolean or the number 1: {"state":true} and {"state":1} both
            // count as success, while {"state":0}, {"state":false} or a missing state do not.
            this.success = object.optBoolean("state") || object.optInt("state") == 1;
            this.state = success ? 1 : 0;
            this.code = object.optInt("code");
            this.message = object.optString("message");
            JSONArray list = object.optJSONArray("data");
            // "data" may be the member array itself or an object that holds it under "list"
            // together with "ids" and "selection"; the object form is read only when data is not
            // an array.
            if (list == null && object.optJSONObject("data") != null) {
                JSONObject data = object.optJSONObject("data");
                this.ids = data.optString("ids");
                this.selection = data.optString("selection");
                list = data.optJSONArray("list");
            }
            if (list != null) {
                // items keeps the whole array as JSON text, including any entries the loop below
                // skips.
                this.items = list.toString();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Entries that are not JSON objects are skipped.
                    if (item == null) {
                        continue;
                    }
                    MemberContact contact = new MemberContact();
                    contact.mobile = item.optString("mobile");
                    contact.userId = item.optString("user_id");
                    contact.name = item.optString("name");
                    // An explicit is_member decides; without it, a non-empty user_id makes a
                    // member, so {"user_id":"42"} counts and an entry with no user_id does not.
                    contact.member = item.optInt("is_member", TextUtils.isEmpty(contact.userId) ? 0 : 1) == 1;
                    contacts.add(contact);
                }
            }
        } catch (Exception e) {
            // Any exception, malformed JSON included, marks the model failed with the exception
            // text; contacts added before the failure stay in the list.
            this.success = false;
            this.state = 0;
            this.message = e.getMessage();
        }
    }

    /**
     * A mobile number sent to the server, and whether it belongs to a member of the organisation.
     */
    public static class MemberContact {
        public String mobile;
        public String userId;
        public String name;
        public boolean member;
    }
}

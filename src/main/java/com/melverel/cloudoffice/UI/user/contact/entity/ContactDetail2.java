package com.melverel.cloudoffice.UI.user.contact.entity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactDetail2 extends BaseResult {
    private String message;
    private List<String> names;
    public boolean success = false;

    public void setMessage(String message) {
        this.message = message;
    }

    /** The host the category request went to, and the category ids it asked for */
    private String categoryId;
    private List<String> cateIds;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCateIds(List<String> cateIds) {
        this.cateIds = cateIds;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    /**
     * Never returns null. With malformed JSON, only what was read before the failure is kept.
     */
    public static ContactDetail2 fromJson(String jsnString) {
        ContactDetail2 result = new ContactDetail2();
        try {
            JSONObject json = new JSONObject(jsnString);
            result.readBaseJson(json);
            // Here "data" is read as a boolean, and it is false when absent.
            result.success = json.optBoolean("data");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}

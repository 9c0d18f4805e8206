package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactGroupDeleteResult extends ContactBaseModel {
    public boolean deleted = false;

    public static ContactGroupDeleteResult fromJson(String content) {
        ContactGroupDeleteResult result = new ContactGroupDeleteResult();
        try {
            JSONObject root = new JSONObject(content);
            result.parseFrom(root);

            // Here data is a boolean. It is false when absent or not a boolean.
            result.deleted = root.optBoolean("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}

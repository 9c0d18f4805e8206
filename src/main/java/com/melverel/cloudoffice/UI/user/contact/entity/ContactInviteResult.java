package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInviteResult extends ContactBaseModel {
    public int successCount;

    public static ContactInviteResult fromJson(String response) {
        ContactInviteResult result = new ContactInviteResult();

        try {
            JSONObject root = new JSONObject(response);
            result.parseFrom(root);
            JSONObject data = root.optJSONObject("data");
            // successCount stays 0 when data or success_count is missing.
            if (data != null) {
                result.successCount = data.optInt("success_count");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}

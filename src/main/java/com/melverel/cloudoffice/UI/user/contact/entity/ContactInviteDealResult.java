package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInviteDealResult extends ContactBaseModel {
    public int dealResult;

    /**
     * Only the base fields are parsed. Parse errors are logged and an empty result is returned.
     */
    public static ContactInviteDealResult fromJson(String response) {
        ContactInviteDealResult result = new ContactInviteDealResult();

        try {
            JSONObject root = new JSONObject(response);
            result.parseFrom(root);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}

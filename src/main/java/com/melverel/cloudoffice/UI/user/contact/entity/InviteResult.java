package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteResult extends BaseResponse {

    public int count;

    /**
     * Only the base fields are parsed, so count stays 0 unless set elsewhere.
     */
    public static InviteResult fromJson(String jsnString) {
        InviteResult result = new InviteResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}

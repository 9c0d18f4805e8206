package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleResponse extends BaseResult {
    /**
     * Reads only the base status fields. A parse failure returns an unpopulated result instead of
     * throwing.
     */
    public static SimpleResponse fromJson(String json) {
        SimpleResponse result = new SimpleResponse();
        try {
            JSONObject resultObj = new JSONObject(json);
            result.readBaseJson(resultObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}

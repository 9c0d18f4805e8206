package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactDeleteResult extends BaseResult {
    public String cateId;
    public int status;

    /**
     * status is not set by this parser.
     */
    public static ContactDeleteResult fromJson(String jsnString) {
        ContactDeleteResult result = new ContactDeleteResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            result.readBaseJson(json);
            JSONObject jsonData = json.optJSONObject("data");
            if (jsonData != null) {
                // cateId stays null without "data", but becomes an empty string when "data" lacks
                // "cate_id".
                result.cateId = jsonData.optString("cate_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}

package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactGroupManageResult extends ContactBaseModel {

    public String cateId;
    public int flag;

    public static ContactGroupManageResult fromJson(String content) {
        ContactGroupManageResult result = new ContactGroupManageResult();

        try {
            JSONObject root = new JSONObject(content);
            result.parseFrom(root);

            // cateId stays null without data, and is "" when data lacks cate_id.
            JSONObject data = root.optJSONObject("data");
            if(data != null) {
                result.cateId = data.optString("cate_id");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

}

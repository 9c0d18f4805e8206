package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult extends BaseResult {

    public int successCount;

    /**
     * successCount stays 0 when "data" is missing or parsing fails. The failure is only printed.
     */
    public static ApiResult fromJson(String jsnString) {
        ApiResult result = new ApiResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            result.readBaseJson(json);
            JSONObject data = json.optJSONObject("data");
            if (data != null) {
                result.successCount = data.optInt("success_count");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}

package com.melverel.cloudoffice.UI.user.contact.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteRemoveResult extends BaseResponse {

    public int successCount;

    /**
     * Same shape as ApiResult, but base fields come from parseBaseFields since this extends
     * BaseResponse.
     */
    public static InviteRemoveResult fromJson(String jsnString) {
        InviteRemoveResult result = new InviteRemoveResult();
        try {
            JSONObject json = new JSONObject(jsnString);
            parseBaseFields(result, json);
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

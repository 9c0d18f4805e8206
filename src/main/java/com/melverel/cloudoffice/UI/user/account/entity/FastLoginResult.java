package com.melverel.cloudoffice.UI.user.account.entity;

import org.json.JSONObject;

/**
 * Reply of the fast login request: the common state, code and message, plus the returned
 * account data as its raw JSON text.
 */
public class FastLoginResult extends AccountResponse {

    private String data;

    public static FastLoginResult parse(String json) {
        FastLoginResult result = new FastLoginResult();
        try {
            JSONObject object = new JSONObject(json);
            parseResponse(result, object);
            JSONObject dataObject = object.optJSONObject("data");
            result.data = dataObject == null ? null : dataObject.toString();
        } catch (Exception e) {
            result.success = false;
            result.message = json;
        }
        return result;
    }
}

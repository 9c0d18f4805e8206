package com.melverel.accountlib.model;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * The server's answer to setting the security key.
 */
public class SafeKeyResult extends BaseResponse {

    public static SafeKeyResult parse(String json) {
        SafeKeyResult result = new SafeKeyResult();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                result.readData(data);
            }
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }

    /** Reads the fields of the "data" object. */
    protected void readData(JSONObject data) {
        // The answer carries no data beyond state, code and message.
    }
}

package com.melverel.api.model;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * The server's answer to sending a verification code.
 */
public class ValidateCodeResult extends BaseResponse {

    public static ValidateCodeResult parse(String json) {
        ValidateCodeResult result = new ValidateCodeResult();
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

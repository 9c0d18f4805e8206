/*
 * Parses the server's JSON into a SafeKeyError: parseCommon reads the shared fields, then readData
 * reads remain_times from the "data" object when present.
 */
package com.melverel.accountlib.model;

import com.melverel.account.model.BaseResponse;

import org.json.JSONObject;

/**
 * The server's answer to a wrong security key.
 */
public class SafeKeyError extends BaseResponse {

    private int remainingTimes;

    public static SafeKeyError parse(String json) {
        SafeKeyError result = new SafeKeyError();
        try {
            JSONObject root = new JSONObject(json);
            parseCommon(result, root);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                result.readData(data);
            }
        } catch (Exception e) {
            // Any exception, such as invalid JSON, marks the result failed and keeps the raw text
            // as its message.
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }

    /** Reads the fields of the "data" object. */
    protected void readData(JSONObject data) {
        // optInt gives 0 when remain_times is missing or not a number.
        remainingTimes = data.optInt("remain_times");
    }
}

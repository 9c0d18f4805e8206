package com.melverel.account.model;

import org.json.JSONObject;

public class SimpleResponse2 extends BaseResponse {
    public static SimpleResponse2 parse(String content) {
        SimpleResponse2 result = new SimpleResponse2();

        try {
            JSONObject root = new JSONObject(content);

            // "state" may come either as a number or as a boolean
            int state = root.optInt("state", -1);
            if (state == -1) {
                result.setState(root.optBoolean("state"));
            } else {
                result.setState(state == 1);
            }
            // The error code and message are read only on failure, so a successful response keeps
            // their defaults.
            if (!result.isState()) {
                result.setCode(root.optInt("errno"));
                result.setMessage(root.optString("error"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

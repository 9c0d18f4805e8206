package com.melverel.account.model;

import org.json.JSONObject;

/**
 * The server's answer to binding an account: state, code and message.
 */
public class BindResult extends BaseResponse {

    public static BindResult parse(String json) {
        BindResult result = new BindResult();
        try {
            parseCommon(result, new JSONObject(json));
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }
}

package com.melverel.account.model;

import org.json.JSONObject;

/**
 * The server's answer to signing out: state, code and message.
 */
public class LogoutResult extends BaseResponse {

    public static LogoutResult parse(String json) {
        LogoutResult result = new LogoutResult();
        try {
            parseCommon(result, new JSONObject(json));
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }
}

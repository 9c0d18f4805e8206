package com.melverel.account.model;

import org.json.JSONObject;

/**
 * The server's answer to unbinding an account: state, code and message.
 */
public class UnbindResult extends BaseResponse {

    public static UnbindResult parse(String json) {
        UnbindResult result = new UnbindResult();
        try {
            parseCommon(result, new JSONObject(json));
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }
}

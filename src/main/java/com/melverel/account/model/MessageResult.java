package com.melverel.account.model;

import org.json.JSONObject;

/**
 * The server's answer to a request whose failure is only shown as a message: state, code and message.
 */
public class MessageResult extends BaseResponse {

    public static MessageResult parse(String json) {
        MessageResult result = new MessageResult();
        try {
            parseCommon(result, new JSONObject(json));
        } catch (Exception e) {
            result.setState(false);
            result.setMessage(json);
        }
        return result;
    }
}

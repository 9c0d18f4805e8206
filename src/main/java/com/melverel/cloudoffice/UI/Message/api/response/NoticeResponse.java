/*
 * Holds the outcome of a notice request. parseResponse fills success, code and message from the
 * JSON reply and returns the same instance; the setters fill these fields directly.
 */
package com.melverel.cloudoffice.UI.Message.api.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notice response of the chat part.
 */
public class NoticeResponse {

    public NoticeResponse() {
    }

    private int code;
    private String message;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Reads state, error code and message from the reply.
     */
    public NoticeResponse parseResponse(String json) {
        try {
            JSONObject body = new JSONObject(json);
            success = body.optBoolean("state");
            // errno takes precedence, then code, then 0 when neither key is present; for example
            // {"errno":5,"code":7} gives 5.
            code = body.optInt("errno", body.optInt("code"));
            message = body.has("error") ? body.optString("error") : body.optString("message");
        } catch (JSONException e) {
            success = false;
            message = e.getMessage();
        }
        return this;
    }
}

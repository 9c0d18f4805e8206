package com.melverel.cloudoffice.UI.Task.Model;

import java.io.Serializable;

/**
 * Common base of the task models: the answer's "state" (success), "code", "message" and, for
 * plain answers, the raw "data" (extra).
 */
public class BaseTaskModel implements Serializable {
    protected boolean success;
    protected int code;
    protected String message;
    protected String extra;

    public BaseTaskModel() {
    }

    /**
     * Reads "state" (1 is success), "code", "message" and the raw "data" from an answer body.
     */
    public BaseTaskModel(String content) throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject(content);
        success = json.optInt("state") == 1;
        code = json.optInt("code");
        message = json.optString("message");
        extra = json.optString("data");
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

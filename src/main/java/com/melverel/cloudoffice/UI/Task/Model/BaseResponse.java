/*
 * Parses the envelope shared by task answers into state, code and message, and keeps the untyped
 * data in a protected field for subclasses.
 */
package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务接口返回的公共部分：state、code、message 和原样保存的 data。
 */
public class BaseResponse {
    public boolean state;
    public int code;
    public String message;
    protected Object data;

    public BaseResponse() {
    }

    /**
     * Only the number 1 counts as success. "data" is kept as sent: a JSONObject, a JSONArray or
     * a string.
     */
    public BaseResponse(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // optInt gives 0 for a missing key or a boolean, so only a number 1 (or the string "1")
        // makes state true.
        this.state = jsonObject.optInt("state") == 1;
        this.code = jsonObject.optInt("code");
        this.message = jsonObject.optString("message");
        // opt returns null when "data" is absent, so data may be null.
        this.data = jsonObject.opt("data");
    }

    public boolean isState() {
        return state;
    }

    /**
     * isSuccess and isState read the same flag.
     */
    public boolean isSuccess() {
        return state;
    }

    public int getCode() {
        return code;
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
}

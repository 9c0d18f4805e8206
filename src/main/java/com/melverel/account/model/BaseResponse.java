package com.melverel.account.model;

import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

/**
 * Shared base for account responses: a state flag plus code, message and status code.
 */
public abstract class BaseResponse implements CodeHolder, StatusHolder, Validatable {

    private int code;
    private String message;
    private boolean state;
    private int statusCode;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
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

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Failure means state is false; subclasses may override this.
     */
    @Override
    public boolean isFailed() {
        return !state;
    }

    /**
     * State is true for a JSON boolean true or the integer 1; code and message are filled only on
     * failure.
     */
    protected static void parseCommon(BaseResponse resp, JSONObject root) {
        resp.setState(root.optBoolean("state") || root.optInt("state") == 1);
        if (!resp.isState()) {
            // failed
            if (root.has("errno")) {
                resp.setCode(root.optInt("errno"));
            } else {
                resp.setCode(root.optInt("code"));
            }

            if (root.has("error")) {
                resp.setMessage(root.optString("error"));
            } else {
                resp.setMessage(root.optString("message"));
            }

            root.has("token");
        }
    }


}

package com.melverel.cloudoffice.UI.user.account.entity;

import android.text.TextUtils;

import com.melverel.cloudoffice.Base.Validatable;

import org.json.JSONObject;

public class AccountResponse implements Validatable {

    public boolean success;
    public int code;
    public String message;
    private int errno;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    @Override
    public boolean isError() {
        // Only the success flag decides this. The code and message are not checked.
        return !success;
    }

    protected static void parseResponse(AccountResponse response, JSONObject resObject) {
        // Accepts state given as the number 1 or as the boolean true. A missing state means
        // failure.
        response.success = (resObject.optInt("state") == 1);
        if (!response.success) {
            response.success = resObject.optBoolean("state");
        }
        response.code = resObject.optInt("code");
        // If errno is present it overrides code, even when errno is 0. The errno field is never
        // filled by this parser.
        if (resObject.has("errno")) {
            response.code = resObject.optInt("errno");
        }
        response.message = resObject.optString("message");
        if (TextUtils.isEmpty(response.message)) {
            // Falls back to "error" when "message" is missing or empty. The result is "" if
            // neither is present.
            response.message = resObject.optString("error");
        }
    }


}

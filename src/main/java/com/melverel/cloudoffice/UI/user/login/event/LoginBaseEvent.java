package com.melverel.cloudoffice.UI.user.login.event;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Common result fields shared by login events, filled from the standard state, code and message
 * keys.
 */
public abstract class LoginBaseEvent {

    public boolean success;
    public int code;
    public String message;
    public String signature;

    protected void fillFrom(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Only a state of exactly 1 counts as success; a missing state reads as 0 and fails.
            success = jsonObject.optInt("state") == 1;
            code = jsonObject.optInt("code");
            message = jsonObject.optString("message");
        }
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public String messageOr(String defaultMessage) {
        return !TextUtils.isEmpty(message) ? message : defaultMessage;
    }

    public String getErrorMessage(String defaultMessage) {
        return messageOr(defaultMessage);
    }

    public int getCode() {
        return code;
    }
}

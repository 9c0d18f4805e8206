package com.melverel.account.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 用户会话
 */
public class UserSession extends BaseResponse {
    private String userId;
    private String key;
    private String secret;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public boolean hasUserId() {
        return !TextUtils.isEmpty(userId);
    }

    /**
     * The server refused the account check.
     */
    public boolean isRestricted() {
        return !isState();
    }

    /**
     * No user id came back for the account.
     */
    public boolean isInvalid() {
        return !hasUserId();
    }

    /**
     * user_id is read whatever the state is; key and secret are set through setters.
     */
    public static UserSession parse(String raw) {
        UserSession session = new UserSession();
        try {
            JSONObject object = new JSONObject(raw);
            parseCommon(session, object);
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                session.userId = data.optString("user_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return session;
    }
}

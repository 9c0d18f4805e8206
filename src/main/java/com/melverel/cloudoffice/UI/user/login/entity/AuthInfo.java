package com.melverel.cloudoffice.UI.user.login.entity;

import android.text.TextUtils;

public class AuthInfo {
    public String appId;
    public String accessToken;
    public String openId;
    public long expiresIn;
    public String refreshToken;
    public long expiresAt;
    public String scope;

    /**
     * Valid when appId, accessToken and openId are present; expiry and refresh token are not
     * checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(accessToken)
                && !TextUtils.isEmpty(openId);
    }
}

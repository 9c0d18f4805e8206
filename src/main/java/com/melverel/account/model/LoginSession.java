package com.melverel.account.model;

/**
 * 登录会话
 */
public class LoginSession {
    private OAuthToken accessToken;
    private WechatUserInfo userInfo;
    private KeyCheckResult keyResult;

    /**
     * Logged in only when a key check result exists and holds a non-empty key.
     */
    public boolean isLoggedIn() {
        return keyResult != null && keyResult.hasKey();
    }

    /**
     * Null when no key check result has been set.
     */
    public String getKey() {
        return keyResult != null ? keyResult.getKey() : null;
    }

    public void setAccessToken(OAuthToken accessToken) {
        this.accessToken = accessToken;
    }

    public OAuthToken getAccessToken() {
        return accessToken;
    }

    public WechatUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(WechatUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public KeyCheckResult getKeyResult() {
        return keyResult;
    }

    public void setKeyResult(KeyCheckResult keyResult) {
        this.keyResult = keyResult;
    }

}

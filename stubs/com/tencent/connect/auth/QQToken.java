/*
 * Stand-in for QQ Connect's QQToken (com.tencent.connect.auth.QQToken), which no registry serves: the
 * app id and the (here never granted) access token of a QQ session.
 */
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public long getExpireTimeInSecond() {
        return expireTimeInSecond;
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() / 1000 < expireTimeInSecond;
    }

    public void clear() {
        accessToken = null;
        openId = null;
        expireTimeInSecond = 0;
    }
}

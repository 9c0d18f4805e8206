package com.melverel.account.model;

import org.json.JSONObject;

/**
 * 微信授权code换取access token
 */
public class AccessTokenResult extends BaseResponse {
    private OAuthToken tokenInfo;

    public OAuthToken getTokenInfo() {
        return tokenInfo;
    }

    /**
     * Failure is signalled by an errcode field; missing token fields throw and leave the state at
     * its default.
     */
    public static AccessTokenResult parse(String raw) {
        AccessTokenResult result = new AccessTokenResult();
        try {
            JSONObject object = new JSONObject(raw);
            if (object.has("errcode")) {
                result.setState(false);
                result.setCode(object.optInt("errcode"));
                result.setMessage(object.optString("errmsg"));
            } else {
                String accessToken = object.getString("access_token"); //接口调用凭证
                String openId = object.getString("openid"); //授权用户唯一标识
                long expired = object.getLong("expires_in"); //access_token接口调用凭证超时时间，单位（秒）
                String refreshToken = object.getString("refresh_token"); //用户刷新access_token
                OAuthToken tokenInfo = new OAuthToken();
                tokenInfo.openId = openId;
                tokenInfo.accessToken = accessToken;
                // expires_in is in seconds; e.g. 7200 gives a time two hours from now in
                // milliseconds.
                tokenInfo.expireTime = System.currentTimeMillis() + expired * 1000;
                tokenInfo.refreshToken = refreshToken;
                // 30 days = 30*24*3600*1000 = 2592000000 ms; the long literal keeps it from
                // overflowing int.
                tokenInfo.refreshExpireTime = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;//刷新token有效期为30天
                tokenInfo.platform = "wechat";
                result.setState(true);
                result.tokenInfo = tokenInfo;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

package com.melverel.cloudoffice.UI.user.login.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of exchanging a WeChat auth code for tokens. This response has no state field, so success
 * is decided here rather than in fillFrom.
 */
public class WechatTokenEvent extends LoginBaseEvent {

    public String openId;
    public String accessToken;
    public String refreshToken;
    public String scope;
    public String unionId;
    public long expiresIn;

    public static WechatTokenEvent parse(String json) {
        WechatTokenEvent result = new WechatTokenEvent();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // An "errcode" key marks an error response, whatever its value.
            if (jsonObject.has("errcode")) {
                result.success = false;
                result.code = jsonObject.optInt("errcode");
                result.message = jsonObject.optString("errmsg");
            } else {
                result.success = true;
                // openid, access_token, refresh_token and expires_in are required, so a missing
                // one throws and the catch resets success to false. scope and unionid are optional
                // and default to an empty string.
                result.openId = jsonObject.getString("openid");
                result.accessToken = jsonObject.getString("access_token");
                result.refreshToken = jsonObject.getString("refresh_token");
                result.scope = jsonObject.optString("scope");
                result.unionId = jsonObject.optString("unionid");
                result.expiresIn = jsonObject.getLong("expires_in");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Needed because success may already have been set to true before a required field was
            // found missing.
            result.success = false;
        }

        return result;
    }
}

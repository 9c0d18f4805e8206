package com.melverel.account.model;

import com.melverel.login.ThirdPartyRegisterParams;

import org.json.JSONObject;

/**
 * 锁匙返回结果
 */
public class KeyResult extends BaseResponse {
    private String key;
    private boolean isNew;
    private ThirdPartyRegisterParams userInfoSource;

    public String getKey() {
        return key;
    }

    /**
     * Returns null when no source was set.
     */
    public WechatUserInfo getUserInfo() {
        return userInfoSource != null ? userInfoSource.getUserProfile() : null;
    }

    public void setUserInfoSource(ThirdPartyRegisterParams userInfoSource) {
        this.userInfoSource = userInfoSource;
    }

    /**
     * key and isNew are read only when the common state is true and a data object exists.
     */
    public static KeyResult parse(String raw) {
        KeyResult keyResult = new KeyResult();
        try {
            JSONObject json = new JSONObject(raw);
            parseCommon(keyResult, json);
            if (keyResult.isState()) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    keyResult.key = data.optString("key");
                    keyResult.isNew = data.optBoolean("is_new");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyResult;
    }
}

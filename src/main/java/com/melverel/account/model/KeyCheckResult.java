package com.melverel.account.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 锁匙检查结果
 */
public class KeyCheckResult extends BaseResponse {
    private String key;

    /**
     * Having a key or an expired token is not counted as failure even if the base says failed.
     */
    @Override
    public boolean isFailed() {
        return super.isFailed() && !hasKey() && !isTokenExpired();
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(key);
    }

    public boolean isTokenExpired() {
        // This code marks an expired token.
        return getCode() == 40101020;
    }

    public String getKey() {
        return key;
    }

    /**
     * The key is read only when the state is true; otherwise hasKey stays false.
     */
    public static KeyCheckResult parse(String raw) {
        KeyCheckResult result = new KeyCheckResult();
        try {
            JSONObject json = new JSONObject(raw);
            parseCommon(result, json);
            if (result.isState()) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    result.key = data.optString("key");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

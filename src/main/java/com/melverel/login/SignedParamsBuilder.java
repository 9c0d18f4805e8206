package com.melverel.login;

import android.text.TextUtils;

import com.melverel.util2.AuthHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the fields of a signed request (binding QQ to the current account): the access token and
 * a random nonce, with a time stamp.
 */
public class SignedParamsBuilder {

    private String accessToken;

    public SignedParamsBuilder setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public Map<String, String> buildSignedParams() {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("access_token", accessToken);
        }
        map.put("nonce", AuthHelper.randomString(16, true, true, true));
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000L));
        return map;
    }
}

/*
 * Holds a platform name, an optional server key and a platform token for a third-party login, and
 * turns them into form fields. The token kept in accessToken wins over authInfo, and the platform
 * name is sent only when the token did not give one.
 */
package com.melverel.login;

import android.text.TextUtils;

import com.melverel.account.model.OAuthToken;

import java.util.Map;

/**
 * Login through a third-party platform (e.g. "wechat"): the platform's token, and the key the
 * account server gave for it.
 */
public class PlatformLoginParams extends BaseRequestParams {

    private String platform;

    private String key;

    private OAuthToken accessToken;

    public PlatformLoginParams(String platform) {
        this.platform = platform;
    }

    public PlatformLoginParams(OAuthToken authInfo) {
        this.authInfo = authInfo;
        this.accessToken = authInfo;
        // A null token leaves platform null, so no platform field is sent unless a token set later
        // supplies one.
        this.platform = authInfo != null ? authInfo.platform : null;
    }

    public PlatformLoginParams(PlatformLoginParams other) {
        super(other);
        if (other != null) {
            this.platform = other.platform;
            this.key = other.key;
            this.accessToken = other.accessToken;
        }
    }

    /** The platform whose authorization starts the login, e.g. "wechat". */
    public String getAuthCode() {
        return platform;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public OAuthToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(OAuthToken accessToken) {
        this.accessToken = accessToken;
        // authInfo takes the first token set when none was given; a later call leaves authInfo
        // unchanged, but fillParams reads accessToken first anyway.
        if (authInfo == null) {
            authInfo = accessToken;
        }
    }

    @Override
    protected void fillParams(Map<String, String> map) {
        OAuthToken token = accessToken != null ? accessToken : authInfo;
        putToken(map, token);
        if (!map.containsKey("platform") && !TextUtils.isEmpty(platform)) {
            map.put("platform", platform);
        }
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        putCommon(map);
    }
}

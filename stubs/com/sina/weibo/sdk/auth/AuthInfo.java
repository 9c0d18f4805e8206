/*
 * Stand-in for the old Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth.AuthInfo), which no registry serves:
 * the app key, redirect URL and scope of a Weibo sign-in.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}

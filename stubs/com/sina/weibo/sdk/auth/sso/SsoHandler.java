/*
 * Stand-in for the old Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso), which no registry serves.
 * There is no Weibo app or service here: authorize(listener) answers "cancelled" on the main thread,
 * and authorizeCallBack(requestCode, resultCode, data) (the activity result) carries nothing.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

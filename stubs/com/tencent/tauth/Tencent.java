/*
 * Stand-in for QQ Connect's Tencent entry point (com.tencent.tauth.Tencent), which no registry serves.
 * There is no QQ service here: no session is ever valid, a login is answered "cancelled" on the main
 * thread, and no activity result carries QQ data.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ result ever comes back to an activity here. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onCancel();
            });
        }
        return 0;
    }

    public void logout(Context context) {
        token.clear();
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public long getExpiresIn() {
        return token.getExpireTimeInSecond();
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public QQToken getQQToken() {
        return token;
    }
}

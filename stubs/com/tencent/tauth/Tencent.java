/*
 * Stand-in for QQ Connect's Tencent entry point (com.tencent.tauth.Tencent), which no registry serves.
 * There is no QQ service here: no session is ever valid, a login is answered "cancelled" on the main
 * thread, and no activity result carries QQ data. Obfuscated names the callers use: a(appId, ctx) =
 * createInstance, a() = isSessionValid, a(ctx) = logout, a(activity, scope, listener) = login,
 * b() = openId, c() = expiry, d() = access token, e() = QQToken.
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

    public static Tencent a(String appId, Context context) {
        return createInstance(appId, context);
    }

    /** No QQ result ever comes back to an activity here. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public boolean a() {
        return isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onCancel();
                listener.a();
            });
        }
        return 0;
    }

    public int a(Activity activity, String scope, IUiListener listener) {
        return login(activity, scope, listener);
    }

    public void logout(Context context) {
        token.clear();
    }

    public void a(Context context) {
        logout(context);
    }

    public String b() {
        return token.getOpenId();
    }

    public long c() {
        return token.getExpireTimeInSecond();
    }

    public String d() {
        return token.getAccessToken();
    }

    public QQToken e() {
        return token;
    }
}

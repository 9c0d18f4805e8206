/*
 * Stand-in for QQ Connect's UserInfo (com.tencent.connect.UserInfo), which no registry serves. With no
 * QQ service and no valid session, getUserInfo(listener) answers an error "not signed in" on the
 * main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            UiError error = new UiError(-1, "not signed in", token == null ? null : token.getAppId());
            listener.onError(error);
        });
    }
}

/*
 * Drives QQ sign-in through the Tencent SDK and then loads the QQ profile. login() hands a
 * BaseUiListener to Tencent.login; its handleResponse turns a successful reply into an AuthInfo
 * for the AuthCallBack set by setCallback. Cancels and errors go to that same callback.
 * fetchUserInfo() reads the profile with the session left by login and publishes the result as a
 * ThirdUserInfoEvent, with avatar URLs ordered by resolveNames.
 */
package com.melverel.cloudoffice.UI.user.login.util;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.ThirdUserInfoEvent;

import org.json.JSONObject;

/**
 * 辅助QQ登录工具类
 */
public class TencentHelper extends ThirdHelper {

    private Activity activity;
    Tencent tencent;
    /**
     * Every BaseUiListener reads this through helper; while it is null, login results, cancels and
     * errors are dropped.
     */
    AuthCallBack callback;

    public TencentHelper(Activity activity) {
        this.activity = activity;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }

    public void login() {

        BaseUiListener listener = new BaseUiListener(this) {
            @Override
            protected void handleResponse(JSONObject response) {
                // A ret of 0 is success; a null response or any other ret reports onFailure with a
                // null message.
                if (response != null && response.optInt("ret") == 0) {
                    String uid = response.optString("openid");
                    // When the reply has no openid, the token, openid and expiry are read from the
                    // Tencent instance instead of from the JSON.
                    if (TextUtils.isEmpty(uid)) {
                        AuthInfo info = new AuthInfo();
                        info.accessToken = helper.tencent.getAccessToken();
                        info.openId = helper.tencent.getOpenId();
                        info.expiresIn = helper.tencent.getExpiresIn();
                        info.appId = "qq";
                        if (helper.callback != null) {
                            helper.callback.onSuccess(info);
                        }
                    } else {
                        String tokenKey = response.optString("access_token");
                        long expiresIn = response.optLong("expires_in");
                        AuthInfo info = new AuthInfo();
                        info.accessToken = uid;
                        info.openId = tokenKey;
                        // expires_in is in seconds and becomes an absolute time in milliseconds:
                        // with expires_in 7776000 the expiry is now plus 7,776,000,000 ms.
                        // expiresIn is a long, so the product is computed in long.
                        info.expiresIn = System.currentTimeMillis() + 1000 * expiresIn;
                        info.appId = "qq";
                        if (helper.callback != null) {
                            helper.callback.onSuccess(info);
                        }
                    }
                } else {
                    if (helper.callback != null) {
                        helper.callback.onFailure(null);
                    }
                }
            }
        };
        // Logging out a still-valid session first forces a fresh authorization instead of reusing
        // the old one.
        if (tencent.isSessionValid())
            tencent.logout(activity);
        tencent.login(activity, "get_simple_userinfo", listener);
    }

    public void setCallback(AuthCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void fetchUserInfo(final String provider, final AuthInfo authInfo) {
        // Without a valid session no request is made, and a ThirdUserInfoEvent carrying only the
        // provider reports the failure.
        if (tencent.isSessionValid()) {
            BaseUiListener listener = new BaseUiListener(this) {
                @Override
                protected void handleResponse(JSONObject response) {
                    if (response != null) {
                        if (response.optInt("ret") == 0) {
                            String nickname = response.optString("nickname");
                            String avatar1 = response.optString("figureurl_qq_1");
                            String avatar2 = response.optString("figureurl_qq_2");
                            ThirdUserInfo userInfo = new ThirdUserInfo();
                            userInfo.authInfo = authInfo;
                            String[] names = resolveNames(avatar1, avatar2, avatar2);
                            userInfo.nickname = nickname;
                            // names is null only when all avatar URLs are empty; the avatar fields
                            // are then left unset, but the nickname is still sent.
                            if (names != null) {
                                userInfo.avatarSmall = names[0];
                                userInfo.avatarMedium = names[1];
                                userInfo.avatarOriginal = names[2];
                            }
                            LoginHelper.logCompat("获取到QQ用户信息：" + nickname);
                            ThirdUserInfoEvent.send(provider, userInfo);
                        } else {
                            ThirdUserInfoEvent.send(provider);
                        }
                    } else {
                        ThirdUserInfoEvent.send(provider);
                    }
                }
            };
            UserInfo info = new UserInfo(activity, tencent.getQQToken());
            LoginHelper.logCompat("开始获取QQ用户基本信息...");
            info.getUserInfo(listener);
        } else {
            ThirdUserInfoEvent.send(provider);
        }
    }

    /**
     * Adapts the SDK's IUiListener: cancel and error go straight to the helper's AuthCallBack, and
     * a completed call is cast to JSONObject and passed to handleResponse. The same holds for
     * fetchUserInfo, so a cancelled or failed profile request reaches the callback rather than a
     * ThirdUserInfoEvent.
     */
    static class BaseUiListener implements IUiListener {
        final TencentHelper helper;

        BaseUiListener(TencentHelper helper) {
            this.helper = helper;
        }

        protected void handleResponse(JSONObject jsonobject) {}

        @Override
        public void onCancel() {
            if (this.helper.callback != null) {
                this.helper.callback.onCancel();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (this.helper.callback != null) {
                this.helper.callback.onFailure(null);
            }
        }

        @Override
        public void onComplete(Object paramObject) {
            handleResponse((JSONObject) paramObject);
        }
    }

}

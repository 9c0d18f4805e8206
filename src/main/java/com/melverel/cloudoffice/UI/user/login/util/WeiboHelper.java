/*
 * Drives Weibo sign-in through the Weibo SDK's SsoHandler and then loads the Weibo profile.
 * login() authorizes, stores the resulting Oauth2AccessToken, and reports success, cancel or
 * failure to the AuthCallBack set by setCallback. The host Activity must forward its
 * onActivityResult so that the SSO reply reaches the listener. fetchUserInfo() then uses the
 * stored token to call UsersAPI.show and publishes the profile, or a provider-only failure, as a
 * ThirdUserInfoEvent.
 */
package com.melverel.cloudoffice.UI.user.login.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.ThirdUserInfoEvent;
import com.melverel.cloudoffice.UI.user.login.util.sina.User;
import com.melverel.cloudoffice.UI.user.login.util.sina.UsersAPI;

/**
 * 辅助微博登录工具类
 */
public class WeiboHelper extends ThirdHelper {

    private Activity activity;

    private com.sina.weibo.sdk.auth.AuthInfo authInfo;
    /**
     * Set in login's onComplete, whether valid or not, and read by fetchUserInfo; it is null until
     * then.
     */
    Oauth2AccessToken accessToken;
    private SsoHandler ssoHandler;
    AuthCallBack callback;

    public WeiboHelper(Activity activity) {
        this.activity = activity;
        // Holds the app key, redirect URL and requested scope used by every authorize call through
        // ssoHandler.
        authInfo = new com.sina.weibo.sdk.auth.AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "direct_messages_read");
        ssoHandler = new SsoHandler(activity, authInfo);
    }

    public void setCallback(AuthCallBack callback) {
        this.callback = callback;
    }

    public void login() {
        LoginHelper.logCompat("开始微博授权:authorize");
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                accessToken = Oauth2AccessToken.parseAccessToken(bundle);
                // Only a valid session yields an AuthInfo tagged "sina"; otherwise the bundle's
                // "code" value, possibly null, is passed to onFailure.
                if (accessToken.isSessionValid()) {
                    AuthInfo info = new AuthInfo();
                    info.appId = "sina";
                    info.accessToken = accessToken.getUid();
                    info.openId = accessToken.getToken();
                    info.expiresIn = accessToken.getExpiresTime();

                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                } else {
                    String code = bundle.getString("code");
                    LoginHelper.logCompat("error code:" + code);
                    if (callback != null) {
                        callback.onFailure(code);
                    }
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                LoginHelper.logCompat(e.getMessage());
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SSO result reaches the WeiboAuthListener passed in login only through this call, so
        // the host Activity must forward its onActivityResult here.
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void fetchUserInfo(final String provider, final AuthInfo thirdAuthInfo) {
        // Copying the field into a final local ties the request to the token checked here, even if
        // a later login replaces accessToken.
        final Oauth2AccessToken token = accessToken;
        if (token != null && token.isSessionValid()) {
            LoginHelper.logCompat("开始获取微博用户基本资料：token=" + token.getToken());
            // The uid is parsed as a long, so a non-numeric uid throws NumberFormatException
            // before any event is sent.
            new UsersAPI(activity, "YOUR_WEIBO_APP_KEY", token).show(Long.parseLong(token.getUid()), new RequestListener() {
                @Override
                public void onComplete(String s) {
                    LoginHelper.logCompat("获取微博用户基本资料Complete：" + s);
                    // Each outcome below, including an empty reply, an unparsable user and an SDK
                    // exception, sends exactly one ThirdUserInfoEvent; only a parsed user adds a
                    // ThirdUserInfo.
                    if (!TextUtils.isEmpty(s)) {
                        User user = User.parse(s);
                        if (user != null) {
                            String nickname = user.nickname;
                            String avatar1 = user.avatarSmall;
                            String avatar2 = user.avatarLarge;
                            String avatar3 = user.avatarHd;
                            // Small, large and HD avatars map to small, medium and original; a
                            // missing HD URL falls back to large, then to small.
                            String[] names = resolveNames(avatar1, avatar2, avatar3);
                            ThirdUserInfo userInfo = new ThirdUserInfo();
                            userInfo.authInfo = thirdAuthInfo;
                            userInfo.nickname = nickname;
                            if (names != null) {
                                userInfo.avatarSmall = names[0];
                                userInfo.avatarMedium = names[1];
                                userInfo.avatarOriginal = names[2];
                            }
                            LoginHelper.logCompat("获取微博用户基本资料成功：" + nickname);
                            ThirdUserInfoEvent.send(provider, userInfo);
                        } else {
                            ThirdUserInfoEvent.send(provider);
                        }
                    } else {
                        ThirdUserInfoEvent.send(provider);
                    }
                }

                @Override
                public void onWeiboException(WeiboException e) {
                    LoginHelper.logCompat("获取微博用户基本资料Exception：" + e.toString());
                    ThirdUserInfoEvent.send(provider);
                }
            });
        } else {
            ThirdUserInfoEvent.send(provider);
        }
    }

}

package com.melverel.cloudoffice.UI.user.login.util.sina;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class AbsOpenAPI {
    private static final String TAG;

    protected Context context;
    protected String appKey;
    protected Oauth2AccessToken accessToken;

    static {
        TAG = AbsOpenAPI.class.getName();
    }

    /**
     * OpenAPI 构造函数。
     *
     * @param context Activity Context{@link Context}。
     * @param appKey  应用程序appKey。
     */
    public AbsOpenAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /**
     * Silently drops the request after logging when the token, URL, params, method or listener is
     * missing or empty, so the listener is never called back in that case.
     */
    protected void request(String url, WeiboParameters params, String httpMethod, RequestListener listener){
        if (accessToken == null || TextUtils.isEmpty(url) || params == null
                || TextUtils.isEmpty(httpMethod) || listener == null) {
            LogUtil.e(TAG, "Argument error!");
            return;
        }

        // The access token is written into the caller's params object, so the caller's instance is
        // changed by this call.
        params.put("access_token", accessToken.getToken());
        new AsyncWeiboRunner(context).requestAsync(url, params, httpMethod, listener);
    }
}

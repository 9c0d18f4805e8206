package com.melverel.cloudoffice.UI.user.login.util.sina;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * 微博用户接口：按用户 id 读取用户资料。
 */
public class UsersAPI extends AbsOpenAPI {

    private static final String URL_USERS_SHOW = "https://api.weibo.com/2/users/show.json";

    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    /**
     * Reads the profile of the user with the given id; the reply JSON reaches the listener.
     */
    public void show(long uid, RequestListener listener) {
        WeiboParameters params = new WeiboParameters(appKey);
        params.put("uid", uid);
        request(URL_USERS_SHOW, params, "GET", listener);
    }
}

/*
 * Sends an access token and open id with GET to "/open/wechat/userinfo" and wraps the reply in a
 * UserInfoResult. Both constructor values are optional, and both result paths set the HTTP status
 * before returning.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.UserInfoResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Reads the WeChat profile (nickname, avatar) of an access token.
 */
public class WechatUserInfo extends AccountRequest {

    public WechatUserInfo(Context context, String accessToken, String openId) {
        super(context);
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
        if (!TextUtils.isEmpty(openId)) {
            // The open id is sent under the lower-case key "openid" and, like the token, is
            // skipped when null or empty.
            params.put("openid", openId);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/open/wechat/userinfo");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        UserInfoResult result = UserInfoResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        // On failure no profile is read; the result carries only state false, the status and the
        // raw body.
        UserInfoResult result = new UserInfoResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

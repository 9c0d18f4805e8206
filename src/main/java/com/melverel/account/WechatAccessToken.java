/*
 * Sends an authorization code with GET to "/open/wechat/access_token" and wraps the reply in an
 * AccessTokenResult.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.AccessTokenResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Exchanges the WeChat authorization code for an access token.
 */
public class WechatAccessToken extends AccountRequest {

    public WechatAccessToken(Context context, String authCode) {
        super(context);
        // The code goes under the key "code"; a null or empty authCode leaves params without it.
        if (!TextUtils.isEmpty(authCode)) {
            params.put("code", authCode);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/open/wechat/access_token");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        // The HTTP status is set after parsing, so it is kept alongside whatever state the body
        // carried.
        AccessTokenResult result = AccessTokenResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        AccessTokenResult result = new AccessTokenResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

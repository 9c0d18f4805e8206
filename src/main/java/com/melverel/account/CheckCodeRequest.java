/*
 * Sends a POST with an access token, country and mobile number to "/check/mobile_code" and wraps
 * the reply in an EmptyResult. Each argument is added to the inherited params only when it is
 * non-empty, and the HTTP status is stored on whichever result is returned.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.EmptyResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Checks that a mobile number may receive a code for the given access token.
 */
public class CheckCodeRequest extends AccountRequest {

    public CheckCodeRequest(Context context, String accessToken, String country, String mobile) {
        super(context);
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/check/mobile_code");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        EmptyResult result = EmptyResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        // A failure is not parsed: state is false, the status fills both code and statusCode, and
        // the raw body is the message, so a 403 with body "denied" yields code 403 and message
        // "denied".
        EmptyResult result = new EmptyResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

/*
 * Posts a country and mobile number to "/user/password/reset_sms" and wraps the reply in a
 * SimpleResult. Empty arguments are left out of params rather than sent empty, so a call with a
 * null mobile sends only the country.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.SimpleResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Sends the SMS code that allows a password reset to a mobile number.
 */
public class ResetPasswordBySms extends AccountRequest {

    public ResetPasswordBySms(Context context, String country, String mobile) {
        super(context);
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/password/reset_sms");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        // statusCode is set after parsing, so the HTTP status is kept next to the state and code
        // read from the body.
        SimpleResult result = SimpleResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        SimpleResult result = new SimpleResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

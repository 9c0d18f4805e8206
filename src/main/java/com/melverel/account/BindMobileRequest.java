package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.DetailedResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Binds a mobile number. The endpoint depends on whether a password was given: /user/bind without
 * one, /user/bind_mobile with one.
 */
public class BindMobileRequest extends AccountRequest {

    private boolean passwordEmpty;

    public BindMobileRequest(Context context, String mobile, String country, String code, String password) {
        super(context);
        // mobile and code are always sent. country and passwd are sent only when non-empty, and
        // the password is encrypted first.
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(country))
            params.put("country", country);
        params.put("code", code);
        if (!TextUtils.isEmpty(password)) {
            params.put("passwd", AuthHelper.encryptText(password));
        }
        // The flag is captured in the constructor because getConfigHost runs later, and only this
        // flag is stored, not the password.
        passwordEmpty = TextUtils.isEmpty(password);
    }

    /** Replaces the verification code given to the constructor. */
    public void setCode(String code) {
        params.put("code", code);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected DetailedResponse parseBody(int statusCode, String responseString) {
        DetailedResponse response = DetailedResponse.fromJson(responseString);
        response.setStatusCode(statusCode);
        return response;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return parseBody(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        return createFallback(statusCode, responseString);
    }

    /**
     * Failure: state false, the HTTP status used as the code, and the raw body as the message.
     */
    protected DetailedResponse createFallback(int statusCode, String responseString) {
        DetailedResponse response = new DetailedResponse();
        response.setState(false);
        response.setCode(statusCode);
        response.setMessage(responseString);
        response.setStatusCode(statusCode);
        return response;
    }


    @Override
    public String getConfigHost() {
        String url = null;
        if (passwordEmpty) {
            url = AuthHelper.buildUrl("/user/bind");
        } else {
            url = AuthHelper.buildUrl("/user/bind_mobile");
        }
        return url;
    }

}

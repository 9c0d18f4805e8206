/*
 * Posts the fields built by a TokenRequestParams to "/user/token" and turns the reply into an
 * AccountResponse, with the HTTP status stored on it in both the success and the failure path.
 */
package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.AccountResponse;
import com.melverel.a.http.RequestParams;
import com.melverel.util2.AuthHelper;
import com.melverel.login.TokenRequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Asks for the login token with account name and password.
 */
public class LoginAuthRequest extends AccountRequest {

    public LoginAuthRequest(Context context, TokenRequestParams tokenParams) {
        super(context);
        // Replaces the params object set up by super(context) with one built from
        // tokenParams.buildParams() instead of adding to it; a null tokenParams throws
        // NullPointerException here.
        params = new RequestParams(tokenParams.buildParams());
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/token");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        AccountResponse result = AccountResponse.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        AccountResponse result = new AccountResponse();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

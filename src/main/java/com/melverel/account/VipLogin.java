/*
 * Posts the fields built by a LoginRequest to "/user/login" and turns the reply into an
 * AccountResponse, the same type LoginAuthRequest returns for "/user/token".
 */
package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.AccountResponse;
import com.melverel.a.http.RequestParams;
import com.melverel.util2.AuthHelper;
import com.melverel.login.LoginRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Logs in with the values of a login request (password, country, code, third-party token).
 */
public class VipLogin extends AccountRequest {

    public VipLogin(Context context, LoginRequest loginRequest) {
        super(context);
        // The params object created by super(context) is replaced, not added to, by one wrapping
        // loginRequest.buildParams(); a null loginRequest throws NullPointerException.
        params = new RequestParams(loginRequest.buildParams());
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/login");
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
        // Failure sets state false, code and statusCode to the HTTP status and message to the raw
        // body, so a 500 with body "error" gives code 500.
        AccountResponse result = new AccountResponse();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

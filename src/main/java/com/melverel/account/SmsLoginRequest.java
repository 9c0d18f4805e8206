package com.melverel.account;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melverel.account.model.AccountResponse;
import com.melverel.login.BaseRequestParams;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * 短信登录请求
 */
public class SmsLoginRequest extends AccountRequest {

    /**
     * setPage(0) leaves auto fallback on with a budget of 0.
     */
    public SmsLoginRequest(Context context, @NonNull BaseRequestParams baseParams) {
        super(context);
        setPage(0);
        // The built params replace the base params.
        params = new RequestParams(baseParams.buildParams());
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String statusMessage) {
        return buildSuccess(statusCode, statusMessage);
    }

    protected AccountResponse buildSuccess(int statusCode, String statusMessage) {
        AccountResponse result = AccountResponse.parse(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * The result has state false, and the HTTP status is stored as both code and statusCode.
     */
    protected AccountResponse buildFailure(int statusCode, String errorMessage) {
        AccountResponse authResponse = new AccountResponse();
        authResponse.setState(false);
        authResponse.setCode(statusCode);
        authResponse.setStatusCode(statusCode);
        authResponse.setMessage(errorMessage);
        return authResponse;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/login/sms");
    }
}

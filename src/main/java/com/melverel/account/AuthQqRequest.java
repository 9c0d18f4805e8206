package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.AccountResponse;
import com.melverel.login.SmsLoginParams;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * QQ认证请求
 */
public class AuthQqRequest extends AccountRequest {

    /**
     * setPage(0) keeps auto fallback on but gives HostFallbackRetry a budget of 0.
     */
    public AuthQqRequest(Context context, SmsLoginParams smsParams) {
        super(context);
        setPage(0);
        // The SMS params replace any params the base constructor created.
        params = new RequestParams(smsParams.buildParams());
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/login/authQQ");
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
     * The result has state false, and the HTTP status is copied into both code and statusCode.
     */
    protected AccountResponse buildFailure(int statusCode, String errorMessage) {
        AccountResponse authResponse = new AccountResponse();
        authResponse.setState(false);
        authResponse.setCode(statusCode);
        authResponse.setStatusCode(statusCode);
        authResponse.setMessage(errorMessage);
        return authResponse;
    }
}

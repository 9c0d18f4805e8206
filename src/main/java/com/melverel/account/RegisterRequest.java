package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.AccountResponse;
import com.melverel.login.ValidateCodeParams;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * 账号注册请求
 */
public class RegisterRequest extends AccountRequest {

    /**
     * setPage(0) gives HostFallbackRetry a zero budget for this POST, so the request is not
     * repeated.
     */
    public RegisterRequest(Context context, ValidateCodeParams validateParams) {
        super(context);
        setPage(0);
        // Params built from the validate params replace the base set.
        params = new RequestParams(validateParams.buildParams());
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
     * Failure is never parsed from the body. State is false, and code and statusCode both equal
     * the HTTP status.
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
        return AuthHelper.buildPassportUrl("/register/index");
    }
}

package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.SecurityInfo;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 安全请求
 */
public class SecurityRequest extends AccountRequest {

    /**
     * Uses the base defaults: auto fallback with a budget of 1.
     */
    public SecurityRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String statusMessage) {
        return buildSuccess(statusCode, statusMessage);
    }

    protected SecurityInfo buildSuccess(int statusCode, String statusMessage) {
        SecurityInfo result = SecurityInfo.parse(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * Builds a SecurityInfo with state false, and both code and statusCode set to the HTTP status.
     */
    protected SecurityInfo buildFailure(int statusCode, String errorMessage) {
        SecurityInfo securityInfo = new SecurityInfo();
        securityInfo.setState(false);
        securityInfo.setCode(statusCode);
        securityInfo.setMessage(errorMessage);
        securityInfo.setStatusCode(statusCode);
        return securityInfo;
    }

    /**
     * Built with buildUrl instead of buildPassportUrl, unlike the login endpoints.
     */
    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/sercurity");
    }
}

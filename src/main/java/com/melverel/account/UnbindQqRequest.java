package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.ProfileResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 解绑QQ号请求
 */
public class UnbindQqRequest extends AccountRequest {

    /**
     * Uses the base defaults: a GET with auto fallback and a budget of 1.
     */
    public UnbindQqRequest(Context context) {
        super(context);
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/user/unbind_qq");
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onSuccess(int statusCode, String statusMessage) {
        return buildSuccess(statusCode, statusMessage);
    }

    protected ProfileResponse buildSuccess(int statusCode, String statusMessage) {
        ProfileResponse result = ProfileResponse.parse(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * The failure result sets statusCode and message only; code is left untouched.
     */
    protected ProfileResponse buildFailure(int statusCode, String errorMessage) {
        ProfileResponse configResponse = new ProfileResponse();
        configResponse.setMessage(errorMessage);
        configResponse.setStatusCode(statusCode);
        configResponse.setState(false);
        return configResponse;
    }
}

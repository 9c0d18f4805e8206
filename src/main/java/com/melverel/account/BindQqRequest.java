package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.ConfigResponse;
import com.melverel.login.SignedParamsBuilder;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * 绑定QQ号请求
 */
public class BindQqRequest extends AccountRequest {

    /**
     * setAutoPage(false) runs after the base constructor's setPage(1), which had already set
     * retryCount to 0. This request therefore has no retries, and detach uses buildUrl.
     */
    public BindQqRequest(Context context, SignedParamsBuilder signedParams) {
        super(context);
        setAutoPage(false);
        // The signed params replace the base params entirely.
        params = new RequestParams(signedParams.buildSignedParams());
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/user/bind_qq");
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String statusMessage) {
        return buildSuccess(statusCode, statusMessage);
    }

    protected ConfigResponse buildSuccess(int statusCode, String statusMessage) {
        ConfigResponse result = ConfigResponse.parse(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * Unlike the account requests, this result sets no code and only the HTTP status.
     */
    protected ConfigResponse buildFailure(int statusCode, String errorMessage) {
        ConfigResponse configResponse = new ConfigResponse();
        configResponse.setMessage(errorMessage);
        configResponse.setStatusCode(statusCode);
        configResponse.setState(false);
        return configResponse;
    }
}

package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.SimpleResponse2;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 安全钥匙请求
 */
public class SecurityKeyRequest extends AccountRequest {

    /**
     * Adds to the params the base constructor created instead of replacing them. Auto fallback
     * keeps its budget of 1.
     */
    public SecurityKeyRequest(Context context, String password) {
        super(context);
        params.put("passwd", AuthHelper.decryptText(password));
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String statusMessage) {
        return buildSuccess(statusCode, statusMessage);
    }

    protected SimpleResponse2 buildSuccess(int statusCode, String statusMessage) {
        SimpleResponse2 result = SimpleResponse2.parse(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * The error body is parsed first. Message, code and state are then overwritten, so only other
     * parsed fields survive.
     */
    protected SimpleResponse2 buildFailure(int statusCode, String errorMessage) {
        SimpleResponse2 authResponse = SimpleResponse2.parse(errorMessage);
        authResponse.setStatusCode(statusCode);
        authResponse.setMessage(errorMessage);
        authResponse.setCode(statusCode);
        authResponse.setState(false);
        return authResponse;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/security_key");
    }
}

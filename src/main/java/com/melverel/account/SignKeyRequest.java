package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.SignResponse;
import com.melverel.util2.ApiHelperFactory;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 获取登录签名私钥请求
 */
public class SignKeyRequest extends AccountRequest {

    /**
     * Keeps the base defaults: auto fallback on with a budget of 1 and no caching.
     */
    public SignKeyRequest(Context context) {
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

    /**
     * Failures never reach this path. The HTTP status is attached after the body is parsed.
     */
    protected SignResponse buildSuccess(int statusCode, String statusMessage) {
        ApiHelperFactory logger = ApiHelperFactory.create(context);
        if (logger.isEnabled()) {
            // Logging is framed with separators and is skipped entirely when disabled.
            logger.separator().append("获取登录签名私钥成功").separator().newLine().commit();
        }
        SignResponse result = SignResponse.fromJson(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * The result is built without parsing, so it has state false and both codes hold the HTTP
     * status.
     */
    protected SignResponse buildFailure(int statusCode, String errorMessage) {
        ApiHelperFactory logger = ApiHelperFactory.create(context);
        if (logger.isEnabled()) {
            logger.separator().append("获取登录签名私钥失败 -> statusCode = " + statusCode + ", errorMessage = " + errorMessage).separator().newLine().commit();
        }
        SignResponse result = new SignResponse();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(errorMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/login/getSign");
    }
}

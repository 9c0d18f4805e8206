package com.melverel.account;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melverel.account.model.AccountResponse;
import com.melverel.login.PasswordLoginParams;
import com.melverel.util2.ApiHelperFactory;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * 密码登录请求
 */
public class PasswordLoginRequest extends AccountRequest {

    /**
     * Built with auto host fallback on; setPage(0) then sets the fallback budget passed to
     * HostFallbackRetry to 0 and leaves basic retries at 0.
     */
    public PasswordLoginRequest(Context context, @NonNull PasswordLoginParams loginParams) {
        super(context);
        setPage(0);
        // Replaces the base class's params with those built by the login params, so anything put
        // into params before this line is discarded.
        params = new RequestParams(loginParams.buildParams());
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String statusMessage) {
        return buildSuccess(statusCode, statusMessage);
    }

    /**
     * The response is parsed from the raw body, and the HTTP status is stored on the result
     * alongside whatever the body holds.
     */
    protected AccountResponse buildSuccess(int statusCode, String statusMessage) {
        ApiHelperFactory logger = ApiHelperFactory.create(context);
        // Logging only when enabled avoids building the message string otherwise.
        if (logger.isEnabled()) {
            logger.newLine().append("账号密码登录success").newLine().commit();
        }
        AccountResponse result = AccountResponse.parse(statusMessage);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailureResult(int statusCode, String errorMessage) {
        return buildFailure(statusCode, errorMessage);
    }

    /**
     * The failure result is built locally rather than parsed, so the caller always gets an
     * AccountResponse with state false. Its code and statusCode both hold the HTTP status.
     */
    protected AccountResponse buildFailure(int statusCode, String errorMessage) {
        ApiHelperFactory logger = ApiHelperFactory.create(context);
        if (logger.isEnabled()) {
            logger.newLine().append("账号密码登录fail -> statusCode = " + statusCode + ", errorMessage = " + errorMessage).newLine().commit();
        }
        AccountResponse authResponse = new AccountResponse();
        authResponse.setState(false);
        authResponse.setCode(statusCode);
        authResponse.setStatusCode(statusCode);
        authResponse.setMessage(errorMessage);
        return authResponse;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/login/login");
    }
}

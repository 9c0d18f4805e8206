package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.RetryInfo;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.NetworkUtils;

/**
 * 功能：查询安全密钥验证剩余时间
 */
public class SecurityKeyRemainingTimeRequest extends AccountRequest {

    /**
     * Asks for the remaining time on security key verification. Apart from the context, no
     * parameters are sent.
     */
    public SecurityKeyRemainingTimeRequest(Context context) {
        super(context);
    }

    /**
     * Parsing leaves the status code unset. Callers can only see a status on the fallback path.
     */
    protected RetryInfo parseBody(int statusCode, String responseString) {
        RetryInfo response = new RetryInfo();
        response.parse(responseString);
        return response;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return parseBody(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        return createFallback(statusCode, responseString);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * With no network the message becomes R.string.bt_, otherwise it is the raw body. Code is
     * always 0 here, whatever the HTTP status.
     */
    protected RetryInfo createFallback(int statusCode, String responseString) {
        String errorInfo = responseString;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            errorInfo = getString(R.string.bt_);
        }
        RetryInfo response = new RetryInfo();
        response.setCode(0);
        response.setMessage(errorInfo);
        response.setStatusCode(statusCode);
        return response;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/security_key_remaining_time");
    }
}

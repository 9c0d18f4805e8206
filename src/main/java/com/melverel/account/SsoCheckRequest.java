package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.ExpiringResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.Logger;

/**
 * 功能：账号检测
 */
public class SsoCheckRequest extends AccountRequest {

    /**
     * The SSO info is passed to setSsoInfo rather than put into params. No other query parameters
     * are added here.
     */
    public SsoCheckRequest(Context context, String ssoInfo) {
        super(context);
        setSsoInfo(ssoInfo);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * Logs the raw body and the parsed state in debug output, then attaches the HTTP status to the
     * parsed response.
     */
    protected ExpiringResponse parseBody(int statusCode, String responseString) {
        Logger.debug("CheckOnlineApi responseString=" + responseString);
        ExpiringResponse response = ExpiringResponse.fromJson(responseString);
        Logger.debug("CheckOnlineApi statusCode=" + statusCode + " state=" + response.isState());
        response.setStatusCode(statusCode);
        return response;
    }

    /**
     * Failure result: state false, the HTTP status used as the code, and the raw body as the
     * message.
     */
    protected ExpiringResponse createFallback(int statusCode, String responseString) {
        ExpiringResponse result = new ExpiringResponse();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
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
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/check/sso");
    }


}

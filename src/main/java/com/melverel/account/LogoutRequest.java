package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.SimpleResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Logs out of the current session via a GET to /logout/index. No parameters are sent.
 */
public class LogoutRequest extends AccountRequest {
    public LogoutRequest(Context context) {
        super(context);
    }


    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    /**
     * Parsing attaches the HTTP status so that callers can check it next to the state from the
     * JSON.
     */
    protected SimpleResponse parseBody(int statusCode, String responseString) {
        SimpleResponse response = SimpleResponse.fromJson(responseString);
        response.setStatusCode(statusCode);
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

    /**
     * Failure: state false, the HTTP status used as the code, and the raw body as the message.
     */
    protected SimpleResponse createFallback(int statusCode, String responseString) {
        SimpleResponse detail = new SimpleResponse();
        detail.setState(false);
        detail.setCode(statusCode);
        detail.setMessage(responseString);
        detail.setStatusCode(statusCode);
        return detail;
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/logout/index");
    }
}

package com.melverel.account;

import android.content.Context;

import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;

/**
 * Fetches one page of the login log. start is the offset and limit is the page size; both are sent
 * without range checks.
 */
public class LoginLogRequest extends AccountRequest {


    public LoginLogRequest(Context context, int start, int limit) {
        super(context);
        params.putInt("start", start);
        params.putInt("limit", limit);
    }


    /**
     * The HTTP status is not set on a parsed list.
     */
    protected LoginLogList parseBody(int statusCode, String responseString) {
        LoginLogList response = new LoginLogList();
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

    /**
     * Failure goes through the three-argument constructor, with false, the HTTP status and the raw
     * body as the message.
     */
    protected LoginLogList createFallback(int statusCode, String responseString) {
        return new LoginLogList(false, statusCode, responseString);
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildPassportUrl("/login_log/log");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }
}

package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.ActionResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 功能：解绑帐号
 */
public class UnbindRequest extends AccountRequest {

    /**
     * Unbinds the account. The only parameter is the verification code, which is sent even when
     * null or empty.
     */
    public UnbindRequest(Context context, String code) {
        super(context);
        params.put("code", code);
    }

    @Override
    public String getConfigHost() {
        // The path is used exactly as written.
        return AuthHelper.buildUrl("/user/ubind");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected ActionResponse parseBody(int statusCode, String responseString) {
        ActionResponse response = ActionResponse.fromJson(responseString);
        response.setStatusCode(statusCode);
        return response;
    }

    /**
     * Failure: state false, the HTTP status used as the code, and the raw body as the message.
     */
    protected ActionResponse createFallback(int statusCode, String responseString) {
        ActionResponse detail = new ActionResponse();
        detail.setState(false);
        detail.setCode(statusCode);
        detail.setMessage(responseString);
        detail.setStatusCode(statusCode);
        return detail;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        return parseBody(statusCode, responseString);
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        return createFallback(statusCode, responseString);
    }
}

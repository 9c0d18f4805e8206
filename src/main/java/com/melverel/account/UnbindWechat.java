/*
 * Posts to "/open/wechat/unbind" with no parameters of its own and returns an OperationResult,
 * parsed from the body on success, or on failure built with state false, the status as code and
 * the body as message.
 */
package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.OperationResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Unbinds the WeChat account from the signed-in account.
 */
public class UnbindWechat extends AccountRequest {

    /**
     * Adds nothing to params; the context is the only input.
     */
    public UnbindWechat(Context context) {
        super(context);
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/open/wechat/unbind");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        OperationResult result = OperationResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        OperationResult result = new OperationResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

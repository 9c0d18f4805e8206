/*
 * Builds a POST to the password-change path, with both passwords passed through
 * AuthHelper.encryptText, and turns either reply into a SimpleResult.
 */
package com.melverel.account;

import android.content.Context;

import com.melverel.account.model.SimpleResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Changes the password of the signed-in account.
 */
public class ChangePassword extends AccountRequest {

    public ChangePassword(Context context, String oldPassword, String newPassword) {
        super(context);
        // The params map comes from AccountRequest and is filled before any request is sent.
        params.put("old_passwd", AuthHelper.encryptText(oldPassword));
        params.put("new_passwd", AuthHelper.encryptText(newPassword));
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/password/change");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        // The HTTP status is kept next to the parsed body.
        SimpleResult result = SimpleResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        // The result is built by hand with state false, the status code in both code and
        // statusCode, and the raw response text as the message.
        SimpleResult result = new SimpleResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

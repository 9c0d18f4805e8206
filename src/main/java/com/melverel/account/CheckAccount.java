/*
 * Sends a POST with a user id and access token to the "/check/user" URL that AuthHelper builds,
 * and turns the reply into a UserSession. The constructor fills the inherited params, onSuccess
 * parses the body, and onFailure builds a failed session from the raw text.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.UserSession;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Checks the account of a user id against an access token.
 */
public class CheckAccount extends AccountRequest {

    public CheckAccount(Context context, String userId, String accessToken) {
        super(context);
        // TextUtils.isEmpty is true for both null and "", so a missing id leaves the key out of
        // params rather than sending it empty.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/check/user");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        UserSession result = UserSession.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        UserSession result = new UserSession();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

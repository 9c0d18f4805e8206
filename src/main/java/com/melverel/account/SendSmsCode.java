/*
 * Posts uid, key and code to "/sms/send_code" and returns an ApiCredential, parsed from the body
 * on success or built with state false on failure; either way the HTTP status is set on it.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.ApiCredential;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Second step of the SMS login: sends the code for the uid and key of the flow.
 */
public class SendSmsCode extends AccountRequest {

    public SendSmsCode(Context context, String uid, String key, String code) {
        super(context);
        // Each of uid, key and code is put only when non-empty, so a blank code means no code key
        // at all rather than an empty one.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        }
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/sms/send_code");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        ApiCredential result = ApiCredential.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        // Code and statusCode both take the HTTP status here, since no body is parsed.
        ApiCredential result = new ApiCredential();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

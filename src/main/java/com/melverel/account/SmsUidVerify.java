/*
 * Posts a country and mobile number to "/sms/verify_uid" and returns an ApiCredential, the same
 * result type that SendSmsCode and SmsLogin return. Parsing is left to ApiCredential.parse, and
 * the HTTP status is set on the result afterwards.
 */
package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.ApiCredential;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * First step of the SMS login: checks the mobile number and returns the uid and key of the flow.
 */
public class SmsUidVerify extends AccountRequest {

    public SmsUidVerify(Context context, String country, String mobile) {
        super(context);
        // Country and mobile are each optional here: a null or "" value leaves its key out of
        // params.
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/sms/verify_uid");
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
        // Without parsing, the status is copied into both code and statusCode.
        ApiCredential result = new ApiCredential();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

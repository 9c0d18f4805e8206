/*
 * Builds the POST to /user/bind_mobile_code that asks for a verification code for the mobile
 * number to be bound, and wraps the reply in a ValidateCodeResult. Country and type are optional:
 * a null or empty value leaves that key out of params instead of sending it blank.
 */
package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.AccountRequest;
import com.melverel.api.model.ValidateCodeResult;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.util2.AuthHelper;

/**
 * 向要绑定的新手机号发送验证码
 */
public class MobileCodeRequest extends AccountRequest<ValidateCodeResult> {

    public MobileCodeRequest(Context context, String mobile, String country, String type) {
        super(context);
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/bind_mobile_code");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        ValidateCodeResult result = ValidateCodeResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        // A failed HTTP call still yields a result, with state false, the HTTP status copied into
        // both code and statusCode, and the raw body as the message, so callers handle one type
        // either way.
        ValidateCodeResult result = new ValidateCodeResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

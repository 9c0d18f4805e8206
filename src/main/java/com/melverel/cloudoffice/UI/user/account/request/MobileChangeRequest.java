/*
 * POSTs a mobile number, validation code and optional country and password to the bind mobile
 * path, and turns each reply into a MobileChangeResult.
 */
package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.AccountRequest;
import com.melverel.api.model.MobileChangeResult;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.util2.AuthHelper;

/**
 * 以验证码与登录密码把账号绑定到新手机号（与 BindMobileRequest 带密码时同一地址）
 */
public class MobileChangeRequest extends AccountRequest<MobileChangeResult> {

    public MobileChangeRequest(Context context, String mobile, String country, String code, String password) {
        super(context);
        params.put("mobile", mobile);
        // An empty or null country or password is left out of the parameters rather than sent
        // empty.
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        params.put("code", code);
        if (!TextUtils.isEmpty(password)) {
            // The password is sent only in the form AuthHelper.encryptText returns, under the
            // passwd key.
            params.put("passwd", AuthHelper.encryptText(password));
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/bind_mobile");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MobileChangeResult result = MobileChangeResult.parse(responseString);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        MobileChangeResult result = new MobileChangeResult();
        // HTTP failures become a failed result with the status code as code and the raw body as
        // message, so subscribers see one result type either way.
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        return result;
    }
}

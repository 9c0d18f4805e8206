/*
 * Builds the POST to /user/check_mobile that checks a new mobile number together with the login
 * password, and turns the reply into a MobileCheckResult. The constructor fills the inherited
 * params map and also keeps the raw mobile and password in fields. Both onSuccess and onFailure
 * copy them into the result, so whoever receives it can go on with the same number and password
 * without holding them separately.
 */
package com.melverel.cloudoffice.UI.user.account.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.AccountRequest;
import com.melverel.api.model.MobileCheckResult;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.util2.AuthHelper;

/**
 * 更换手机前校验新手机号与登录密码；结果带回所校验的手机号与密码
 */
public class MobileCheckRequest extends AccountRequest<MobileCheckResult> {

    /**
     * Kept as the caller gave them, only to be copied into results; the password parameter itself
     * carries the AuthHelper.encryptText form.
     */
    private final String mobile;
    private final String password;

    public MobileCheckRequest(Context context, String mobile, String country, String password) {
        super(context);
        this.mobile = mobile;
        this.password = password;
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("passwd", AuthHelper.encryptText(password));
        }
    }

    @Override
    public String getConfigHost() {
        return AuthHelper.buildUrl("/user/check_mobile");
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MobileCheckResult result = MobileCheckResult.parse(responseString);
        // A mobile returned by the server is kept; only an empty or missing one is replaced by the
        // number this request checked.
        if (TextUtils.isEmpty(result.getMobile())) {
            result.setMobile(mobile);
        }
        result.setPassword(password);
        result.setStatusCode(statusCode);
        return result;
    }

    @Override
    protected Object onFailure(int statusCode, String responseString) {
        MobileCheckResult result = new MobileCheckResult();
        result.setState(false);
        result.setCode(statusCode);
        result.setMessage(responseString);
        result.setStatusCode(statusCode);
        result.setMobile(mobile);
        result.setPassword(password);
        return result;
    }
}

package com.melverel.account;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.account.model.AuthDetail;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Checks whether an account exists. The endpoint depends on whether a password was given:
 * /check/account without one, /user/account_exists with one.
 */
public class AccountExistsRequest extends AccountRequest {


    private String mobile;
    private String country;
    private String passwd;
    private boolean passwordEmpty;

    public AccountExistsRequest(Context context, String mobile, String country, String passwd) {
        super(context);
        this.mobile = mobile;
        this.country = country;
        this.passwd = passwd;
        params.put("mobile", mobile);
        if (!TextUtils.isEmpty(country))
            params.put("country", country);
        if (!TextUtils.isEmpty(passwd))
            params.put("passwd", AuthHelper.encryptText(passwd));
        // The same mobile value is sent under both "mobile" and "account". Unlike country and
        // passwd, it is added even when empty.
        params.put("account", mobile);
        // This flag is fixed at construction, and getConfigHost relies on it to pick the URL.
        passwordEmpty = TextUtils.isEmpty(passwd);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected AuthDetail parseBody(int statusCode, String responseString) {
        AuthDetail detail = AuthDetail.fromJson(responseString);
        // Both the parsed result and the fallback carry the caller's mobile, country and plain
        // password, so whoever handles the result can continue without the request object.
        detail.setMobile(mobile);
        detail.setCountry(country);
        detail.setPassword(passwd);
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

    protected AuthDetail createFallback(int statusCode, String responseString) {
        AuthDetail detail = new AuthDetail();
        detail.setState(false);
        detail.setCode(statusCode);
        detail.setMessage(responseString);
        detail.setStatusCode(statusCode);
        detail.setMobile(mobile);
        detail.setCountry(country);
        detail.setPassword(passwd);
        return detail;
    }

    @Override
    public String getConfigHost() {
        String url;
        if (passwordEmpty) {
            url = AuthHelper.buildUrl("/check/account");
        } else {
            url = AuthHelper.buildUrl("/user/account_exists");
        }
        return url;
    }
}

package com.melverel.cloudoffice.UI.user.login.entity;

import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Util.SHA1;

public class LoginParams {

    public String account;  // 用户名
    public String password; // 密码
    public String country;  // 国别区号
    public String ssoExt;

    public String version;
    public String os;
    public String device;
    public String deviceId;
    public String network;
    public boolean autoLogin;

    public RequestParams buildRequestParams() {
        RequestParams params = new RequestParams();
        params.put("account", account);


        // ssoExt must not be null, because toUpperCase is called on it. The password is hashed
        // with the account name, the prefix and ssoExt in this order, so the server-side check
        // depends on this exact order and casing.
        params.put("ssopw", SHA1.encode(SHA1.encode(MD5_PREFIX + SHA1.encode(account) + SHA1.encode(password)) + ssoExt.toUpperCase()));

        // country and network are sent only when set; the other fields are always sent, even when
        // null.
        if (!TextUtils.isEmpty(country)) {
            params.put("country", country);
        }

        params.put("ssoext", ssoExt);
        params.put("version", version);
        params.put("device", device);
        params.put("device_id", deviceId);
        params.put("os", os);
        if (!TextUtils.isEmpty(network)) {
            params.put("network", network);
        }

        return params;
    }

    public boolean hasCredentials() {
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
    }

    private static final String MD5_PREFIX = "YOUR_LOGIN_SALT";


}

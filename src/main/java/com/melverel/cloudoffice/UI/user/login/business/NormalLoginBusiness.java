package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.business.cache.AuthInfoCacheByPreference;
import com.melverel.cloudoffice.UI.user.login.business.cache.LoginParamsCacheByPreferenceBusiness;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;
import com.melverel.cloudoffice.UI.user.login.event.NormalLoginEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.Utils;

/**
 * 普通登录
 */

public class NormalLoginBusiness extends LoginBusiness {
    private LoginParams loginParams;

    /**
     * A null loginParams is replaced with an empty one, so shouldUseCache and getCacheKey never
     * see null. The device fields are overwritten on every call.
     */
    public NormalLoginBusiness(Context context, LoginParams loginParams) {
        super(context);
        if (loginParams == null) {
            loginParams = new LoginParams();
        }
        loginParams.deviceId = Utils.getDeviceId(context);
        loginParams.device = Build.MODEL;
        // A fresh random string of 13 characters is made for each request.
        loginParams.ssoExt = Utils.getRandomString(13, true, true, false);
        loginParams.version = "2.0";
        loginParams.os = Build.VERSION.RELEASE;
        loginParams.network = NetworkUtils.getNetworkTypeName(context);
        LoginHelper.log("登录随机字符串：" + loginParams.ssoExt);
        LoginHelper.log("登录网络：" + loginParams.network);
        this.loginParams = loginParams;
        // Params are built only after all the fields above are set. Changing loginParams later
        // does not change this request.
        this.params = this.loginParams.buildRequestParams();
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.log("登录success,code:" + code + ", " + response);
        Account account = buildAccount(response);
        onLoginResult(account, null);
    }

    @Override
    public void onFailure(int code, String response) {
        LoginHelper.log("普通登录fail, code:" + code + ", " + response);
        onLoginResult(null, response);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_user_login);
    }

    @Override
    protected void requestNetwork(HttpRequestType requestType) {
        // Without credentials, a failure event is posted at once with a localized message and no
        // request is sent.
        if (loginParams != null && loginParams.hasCredentials()) {
            super.requestNetwork(requestType);
        } else {
            onLoginResult(null, context.getString(R.string.text_account_or_password_empty));
        }
    }

    //autoLogin为false时不读取缓存
    @Override
    protected boolean shouldUseCache() {
        return loginParams.autoLogin;
    }

    @Override
    protected String getCacheKey() {
        return loginParams.account;
    }

    @Override
    protected void onLoginResult(Account account, String message) {
        NormalLoginEvent event = NormalLoginEvent.fromAccount(account);
        attachSignature(event);
        if (TextUtils.isEmpty(event.message)) {
            event.message = message;
        }
        event.post();
    }

    private void cacheLoginParams(Account account) {
        if (account != null && account.getState()) {
            LoginParamsCacheByPreferenceBusiness.create(context).saveLoginParams(loginParams);
        }
    }

    private void clearAuthInfo(Account account) {
        if (account != null && account.getState()) {
            AuthInfoCacheByPreference ap = new AuthInfoCacheByPreference(context);
            ap.removeAuthInfo(null, true);
        }
    }

    /**
     * Resets the login state and then caches the account, the latest user and the login params,
     * and drops any stored third-party auth. Each cache step does nothing unless getState() is
     * true.
     */
    public Account buildAccount(String response) {
        YYWCloudOfficeApplication.getInstance().setLoginState(0);
        Account account = Account.fromJson(response);
        account.setNeedSync(false);
        cacheAccount(account);
        cacheLatestUser(account);
        cacheLoginParams(account);
        clearAuthInfo(account);
        return account;
    }
}

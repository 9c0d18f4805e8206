package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.business.cache.AuthInfoCacheByPreference;
import com.melverel.cloudoffice.UI.user.login.business.cache.LoginParamsCacheByPreferenceBusiness;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.event.ThirdLoginEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Utils;

/**
 * 第三方登录
 */

public class OpenLoginBusiness extends LoginBusiness {
    private String key;
    private AuthInfo authInfo;

    public OpenLoginBusiness(Context context, String key, AuthInfo authInfo) {
        super(context);
        this.authInfo = authInfo;
        this.key = key;
        this.params = new RequestParams();
        this.params.put("key", key);
        this.params.put("device", Utils.getDeviceId(this.context));
        LoginHelper.log("第三方登录");
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.log("第三方登录Success：" + response);
        YYWCloudOfficeApplication.getInstance().setLoginState(0);
        Account account = Account.fromJson(response);
        account.setNeedSync(false);
        cacheAccount(account);
        cacheLatestUser(account);
        // This stores authInfo with the user id in its scope. It is the value getCacheKey reads on
        // a later call without a key.
        cacheAuthInfo(account);
        // Only one kind of saved login stays: normal-login params are cleared here, just as normal
        // login clears auth info.
        clearLoginParams(account);
        onLoginResult(account, null);
    }

    @Override
    public void onFailure(int code, String response) {
        LoginHelper.log("第三方登录Fail：" + response);
        onLoginResult(null, response);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_user_open_login);
    }

    @Override
    protected void requestNetwork(HttpRequestType requestType) {
        // This branch runs when the key is empty and the cache missed or had no key. It posts an
        // event with a null account and a null message.
        if (TextUtils.isEmpty(key)) {
            // without a key, report an empty result instead of requesting
            onLoginResult(null, null);
        } else {
            super.requestNetwork(requestType);
        }
    }

    @Override
    protected boolean shouldUseCache() {
        // The cache is used only when there is no key.
        return TextUtils.isEmpty(key);
    }

    @Override
    protected String getCacheKey() {
        return authInfo != null ? authInfo.scope : null;
    }

    @Override
    protected void onLoginResult(Account account, String message) {
        ThirdLoginEvent event = ThirdLoginEvent.fromAccount(account);
        attachSignature(event);
        if (TextUtils.isEmpty(event.message)) {
            event.message = message;
        }
        event.post();
    }

    private void cacheAuthInfo(Account account) {
        if (account != null && account.getState() && authInfo != null) {
            authInfo.scope = account.getUserId();
            AuthInfoCacheByPreference ap = new AuthInfoCacheByPreference(context);
            ap.saveAuthInfo(authInfo, true);
        }
    }

    private void clearLoginParams(Account account) {
        if (account != null && account.getState()) {
            LoginParamsCacheByPreferenceBusiness lp = LoginParamsCacheByPreferenceBusiness.create(context);
            lp.clear();
        }
    }
}

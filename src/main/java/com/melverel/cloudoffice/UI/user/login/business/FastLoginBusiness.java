package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.event.FastLoginEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.HttpUtils;

import java.util.List;

/**
 * 快速登录
 */
public class FastLoginBusiness extends LoginBusiness {

    public FastLoginBusiness(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldUseCache() {
        return false;
    }

    @Override
    protected String getCacheKey() {
        return null;
    }

    @Override
    protected void onLoginResult(Account account, String message) {
        FastLoginEvent event = FastLoginEvent.fromAccount(account);
        attachSignature(event);
        // Text parsed from the account takes priority; the passed message only fills an empty one.
        if (TextUtils.isEmpty(event.message)) {
            event.message = message;
        }
        event.post();
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.log("快速登录success：" + response);
        Account account = Account.fromJson(response);
        // NeedSync must be set before caching so the cached copy has the same flag.
        account.setNeedSync(false);
        cacheAccount(account);
        onLoginResult(account, null);
    }

    @Override
    public void onFailure(int code, String response) {
        LoginHelper.log("快速登录fail：" + code + " " + response);
        onLoginResult(null, response);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_user_fast_login);
    }

    @Override
    protected void cacheAccount(Account account) {
        // Null or failed accounts are never cached.
        if (account == null || !account.getState()) {
            return;
        }
        //沿用当前登录用户的cookie和当前企业
        com.melverel.cloudoffice.UI.user.account.entity.AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentAccount();
        if (current != null) {
            String cookie = current.getCookie();
            String currentGid = current.getCurrentGid();
            // Only the group whose gid matches the current one is marked current; all others are
            // cleared. Null entries are skipped.
            if (currentGid != null) {
                List<Account.Group> groups = account.getGroups();
                for (Account.Group g : groups) {
                    if (g == null)
                        continue;
                    g.setCurrent(currentGid.equals(g.getGid()));
                }
            }
            if (!TextUtils.isEmpty(cookie)) {
                account.setCookie(cookie);
            } else {
                account.setState(false);
            }
        }
        super.cacheAccount(account);
    }
}

package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.login.business.cache.AccountCache;
import com.melverel.cloudoffice.UI.user.login.business.cache.AccountCacheByDbBusiness;
import com.melverel.cloudoffice.UI.user.login.business.cache.LatestUserCacheByPreferenceBusiness;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.LatestUser;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;

/**
 * 需要缓存登录用户信息, 并能够读取的请求服务
 *
 */
public abstract class LoginBusiness extends LoginBaseBusiness {

    public LoginBusiness(Context context) {
        super(context);
    }

    /**
     * Final, so every subclass goes through the same cache-or-network choice. An empty cache key
     * falls back to the network.
     */
    @Override
    public final void request(HttpRequestType requestType) {
        if (shouldUseCache()) {
            String cacheKey = getCacheKey();
            if (TextUtils.isEmpty(cacheKey)) {
                requestNetwork(requestType);
            } else {
                loadCachedAccount(cacheKey, requestType);
            }
        } else {
            requestNetwork(requestType);
        }
    }

    protected void requestNetwork(HttpRequestType requestType) {
        super.request(requestType);
    }

    protected abstract boolean shouldUseCache();

    protected abstract String getCacheKey();

    protected abstract void onLoginResult(Account account, String message);

    /**
     * Only accounts whose getState() is true are saved, keyed by user id.
     */
    protected void cacheAccount(Account account) {
        if (account != null && account.getState()) {
            AccountCacheByDbBusiness.getInstance().saveAccount(account.getUserId(), account);
        }
    }

    protected void cacheLatestUser(Account account) {
        if (account != null && account.getState()) {
            LatestUserCacheByPreferenceBusiness.create(context).saveLatestUser(new LatestUser(account));
        }
    }

    /**
     * The cache is read on a background thread. A hit is re-saved and reported. A miss falls back
     * to the network on the main thread.
     */
    private void loadCachedAccount(final String key, final HttpRequestType requestType) {
        AsyncTask<Void, Void, Account> task = new AsyncTask<Void, Void, Account>() {
            @Override
            protected Account doInBackground(Void... params) {
                AccountCache cache = AccountCacheByDbBusiness.getInstance();
                Account account = cache.loadAccount(key);
                if (account != null) {
                    LoginHelper.log("登录，缓存中的用户信息：" + account.getUserId() + " - " + account.getUserName());
                    // The loaded account is saved back under its own user id, which may differ
                    // from the lookup key.
                    cache.saveAccount(account.getUserId(), account);
                }
                return account;
            }

            @Override
            protected void onPostExecute(Account account) {
                if (account != null) {
                    onLoginResult(account, null);
                } else {
                    requestNetwork(requestType);
                }
            }
        };
        task.execute();
    }
}

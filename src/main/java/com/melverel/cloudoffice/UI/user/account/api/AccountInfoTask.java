package com.melverel.cloudoffice.UI.user.account.api;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;

import java.util.concurrent.Future;

/**
 * Fetches the account's comprehensive info (user, groups, invites, config) with a GET, sent with
 * the given account cookies in place of the current account's; success and failure both come back
 * as an AccountInfo.
 */
public class AccountInfoTask extends RxHttpTask<AccountInfo> {
    /**
     * The user id the returned data belongs to.
     */
    private String accountId;

    public AccountInfoTask(Context context, String cookies) {
        super(context);
        // A login that is not yet the current account sends its own cookies.
        if (!TextUtils.isEmpty(cookies)) {
            setSsoInfo(cookies);
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Future<AccountInfo> asFuture() {
        return toObservable().toBlocking().toFuture();
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        return buildApiUrl(R.string.beh);
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return AccountInfo.parse(response, accountId);
    }

    @Override
    protected Object onFailure(int statusCode, String response) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setSuccess(false);
        accountInfo.setCode(statusCode);
        accountInfo.setMessage(response);
        return accountInfo;
    }
}

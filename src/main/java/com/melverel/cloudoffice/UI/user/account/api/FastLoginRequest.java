/*
 * Builds a fast-login POST that carries the given account's cookies. Callers get an Observable
 * from request(), and both outcomes arrive as a FastLoginResult built by onSuccess or onFailure.
 */
package com.melverel.cloudoffice.UI.user.account.api;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.FastLoginResult;

import rx.Observable;

/**
 * Fast login with a POST sent with the cookies of the given logged-in account; success and
 * failure both come back as a FastLoginResult.
 */
public class FastLoginRequest extends RxHttpTask<FastLoginResult> {

    public FastLoginRequest(Context context, AccountManager2 account) {
        super(context);
        // A null account or null cookies skips setSsoInfo, so the request goes out without that
        // account's session.
        if (account != null && account.getCookies() != null) {
            setSsoInfo(account.getCookies());
        }
    }

    public Observable<FastLoginResult> request() {
        // Each call returns the task's observable, which the caller must subscribe to.
        return toObservable();
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getUrl() {
        return buildApiUrl(R.string.api_user_fast_login);
    }

    @Override
    protected Object onSuccess(int statusCode, String response) {
        return FastLoginResult.parse(response);
    }

    @Override
    protected Object onFailure(int statusCode, String response) {
        // A failure is returned as a value with success false and the status as its code, so
        // subscribers must check success.
        FastLoginResult result = new FastLoginResult();
        result.setSuccess(false);
        result.setCode(statusCode);
        result.setMessage(response);
        return result;
    }
}

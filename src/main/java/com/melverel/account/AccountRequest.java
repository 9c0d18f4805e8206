package com.melverel.account;

import android.content.Context;

import com.melverel.wechat.auth.HostFallbackRetry;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.Validatable;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

import rx.Observable;
import rx.functions.Action1;

/**
 * 账号请求
 */
public abstract class AccountRequest<T extends Validatable> extends RxHttpTask<T> {

    private String extraParam;

    private int pageSize;

    private boolean autoPage;

    /**
     * setAutoPage(true) must run before setPage(1). setPage reads autoPage, so in that order the 1
     * goes to pageSize and retryCount becomes 0.
     */
    public AccountRequest(Context context) {
        super(context);
        setCacheable(false);
        setAutoPage(true);
        setPage(1);
    }

    /**
     * This constructor leaves autoPage false, so a later setPage sets retryCount and detach uses
     * buildUrl without a fallback host.
     */
    public AccountRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public void setAutoPage(boolean autoPage) {
        this.autoPage = autoPage;
    }

    /**
     * Auto mode stores the count for HostFallbackRetry. Manual mode makes it the base retry count.
     * A subclass that calls setAutoPage(false) after this constructor keeps retryCount 0 until it
     * calls setPage again.
     */
    public void setPage(int page) {
        // 自动模式下关闭基础重试，次数交给 HostFallbackRetry
        if (autoPage) {
            retryCount = 0;
            pageSize = page;
        } else {
            retryCount = page;
        }
    }

    @Override
    public Observable<T> observeRequest(HttpMethod method, RequestParams params) {
        // Cleared on every request so a host picked by an earlier fallback is not reused for a
        // fresh request.
        extraParam = "";
        Observable<T> observable = super.observeRequest(method, params);
        if (autoPage) {
            // 回调给出的域名会用于拼接请求地址
            Action1<String> action1 = this::toTestDomain;
            // HostFallbackRetry gets pageSize as its budget. For example, the default constructor
            // gives 1 and setPage(0) gives 0.
            observable = observable.retryWhen(new HostFallbackRetry(pageSize, action1));
        }
        return observable;
    }

    /**
     * Called by HostFallbackRetry. The value is read later by detach when the URL is built.
     */
    private void toTestDomain(String testDomain) {
        extraParam = testDomain;
    }

    @Override
    public String detach() {
        // Auto mode builds the URL from the configured host plus the fallback host chosen by the
        // retry. Manual mode ignores extraParam.
        if (autoPage) {
            return buildHostUrl(getConfigHost(), extraParam);
        } else {
            return buildUrl(getConfigHost());
        }
    }

    /**
     * The address of the request; a request that names it through getUrl() needs no override.
     */
    public String getConfigHost() {
        return getUrl();
    }
}

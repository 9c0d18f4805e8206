/*
 * Request base that exposes a request as an Observable: each subscription sends the request,
 * decodes the reply and emits one parsed result or an error. Successful replies may also pass
 * through the global error-code handling and the cache before onSuccess; failures are turned into
 * a result by onFailure. execute blocks for that result, and the URL, base URL and HTTP method
 * come from overridable chains.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.client.Response;
import com.melverel.cloudoffice.Base.http.BaseApiRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

import rx.Observable;
import rx.Subscriber;

/**
 * 以 Observable 返回结果的请求基类。
 * 成功时回复交给 onSuccess（或子类的同类方法），失败时交给 onFailure；
 * 结果为 Validatable 且校验为失败时走 onError（用 RxSimpleThrowable 包装）。
 */
public abstract class RxHttpTask<T> extends BaseApiRequest {

    /**
     * When true, each successful decoded body is also passed to cacheUrl.
     */
    private boolean cacheable = false;

    /**
     * Retries only take effect when this is true and the inherited retryCount is above zero.
     */
    private boolean autoRetry = true;
    /**
     * 为 false 时不做服务器错误码的全局处理（退出登录、升级提示、切换组织等）
     */
    private boolean autoNotify = true;

    public RxHttpTask(Context context) {
        super(context);
    }

    public RxHttpTask(RequestParams params, Context context) {
        super(params, context);
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setAutoNotify(boolean autoNotify) {
        this.autoNotify = autoNotify;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    /**
     * 按 getHttpMethod 的方式发请求
     */
    public Observable<T> toObservable() {
        return observeRequest(getHttpMethod(), params);
    }

    public Observable<T> asObservable() {
        return toObservable();
    }

    public Observable<T> observe() {
        return toObservable();
    }

    public Observable<T> isConfigHostEnabled() {
        return toObservable();
    }

    /**
     * 在当前线程同步请求；失败时返回被包装的结果（没有结果时抛出异常）
     */
    @SuppressWarnings("unchecked")
    public T execute() {
        try {
            return toObservable().toBlocking().first();
        } catch (RuntimeException e) {
            Object value = RxSimpleThrowable.unwrap(e);
            // When unwrap hands back the exception itself it is rethrown; any other value is
            // returned as the result.
            if (value == e) {
                throw e;
            }
            return (T) value;
        }
    }

    public void addParam(String key, String value) {
        putParam(key, value);
    }

    public Observable<T> observeRequest(HttpMethod method, RequestParams params) {
        // A null argument keeps the params already held.
        if (params != null) {
            this.params = params;
        }
        // create defers the request, so nothing is sent until subscription, and each subscription,
        // including each retry, sends it again.
        Observable<T> observable = Observable.create((Observable.OnSubscribe<T>) subscriber -> execute(method, subscriber));
        if (autoRetry && retryCount > 0) {
            // The count passed in starts at 1, so retryCount 2 allows two resubscriptions, three
            // attempts in all; RxSimpleThrowable errors are never retried.
            observable = observable.retry((count, throwable) -> count <= retryCount && !(throwable instanceof RxSimpleThrowable));
        }
        return observable;
    }

    private void execute(HttpMethod method, Subscriber<? super T> subscriber) {
        try {
            sendRequest(response -> deliver(response, subscriber), true, method, deviceId, false);
        } catch (Exception e) {
            // Errors thrown while sending are dropped once the subscriber has unsubscribed.
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response response, Subscriber<? super T> subscriber) {
        // A reply arriving after unsubscription is ignored without parsing.
        if (subscriber.isUnsubscribed()) {
            return;
        }
        Object result;
        try {
            if (response != null && response.isOk()) {
                String body = decodeResponse(response.getBody(), encrypted);
                if (autoNotify) {
                    handleErrorCode(body);
                }
                if (cacheable) {
                    cacheUrl(body);
                }
                result = onSuccess(response.getCode(), body);
            } else {
                // A missing response gives code 0; Integer.MAX_VALUE picks a different message
                // resource than all other codes.
                int code = response == null ? 0 : response.getCode();
                if (response != null) {
                    decodeResponse(response.getBody(), false);
                }
                String message = context == null ? "" : context.getString(code == Integer.MAX_VALUE ? R.string.bt_ : R.string.c26);
                result = onFailure(code, message);
            }
        } catch (Exception e) {
            // Any exception from decoding, the hooks or parsing reaches the subscriber as it is,
            // so unlike a null result it passes the retry predicate.
            Logger.error(e);
            subscriber.onError(e);
            return;
        }
        // A null result becomes an RxSimpleThrowable, which the retry predicate excludes.
        if (result == null) {
            subscriber.onError(new RxSimpleThrowable());
        } else if (result instanceof Validatable && ((Validatable) result).isValid()) {
            subscriber.onError(RxSimpleThrowable.wrap(result));
        } else {
            subscriber.onNext((T) result);
            subscriber.onCompleted();
        }
    }

    /**
     * 请求地址，子类覆盖 detach、getUrl 或 getTitle 之一
     */
    @Override
    public String detach() {
        return getUrl();
    }

    public String getUrl() {
        return getTitle();
    }

    public String getTitle() {
        return null;
    }

    @Override
    protected String getBaseUrl() {
        return buildBaseUrl();
    }

    protected String buildBaseUrl() {
        // Subclasses may override getBaseUrl or buildBaseUrl; the default keeps the inherited base
        // URL.
        return super.getBaseUrl();
    }

    /**
     * 换成指定域名后的地址
     */
    public String buildHostUrl(String url, String host) {
        return replaceHost(url, host);
    }

    public String buildUrl(String url) {
        return rewriteHost(url);
    }

    /**
     * 请求方式，子类覆盖 getHttpMethod、getRequestMethod、getMethod 或 isConfigAltHostEnabled 之一
     */
    protected HttpMethod getHttpMethod() {
        return getRequestMethod();
    }

    protected HttpMethod getRequestMethod() {
        return getMethod();
    }

    protected HttpMethod getMethod() {
        return isConfigAltHostEnabled();
    }

    protected HttpMethod isConfigAltHostEnabled() {
        // Each link in the method chain calls the next, ending in GET unless a subclass overrides
        // one.
        return HttpMethod.Get;
    }

    /**
     * 请求失败时的结果；子类覆盖 onFailure 或 BaseApiRequest 里的同类方法之一（先覆盖的先用）
     */

    protected Object onFailure(int statusCode, String response) {
        return onFailureResult(statusCode, response);
    }
}

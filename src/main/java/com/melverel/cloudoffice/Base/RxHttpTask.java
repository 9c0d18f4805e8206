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

    private boolean cacheable = false;

    private boolean autoRetry = true;

    public RxHttpTask(Context context) {
        super(context);
    }

    public RxHttpTask(RequestParams params, Context context) {
        super(params, context);
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isCacheable() {
        return cacheable;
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

    public Observable<T> observeRequest(HttpMethod method, RequestParams params) {
        if (params != null) {
            this.params = params;
        }
        Observable<T> observable = Observable.create((Observable.OnSubscribe<T>) subscriber -> execute(method, subscriber));
        if (autoRetry && retryCount > 0) {
            observable = observable.retry((count, throwable) -> count <= retryCount && !(throwable instanceof RxSimpleThrowable));
        }
        return observable;
    }

    private void execute(HttpMethod method, Subscriber<? super T> subscriber) {
        try {
            sendRequest(response -> deliver(response, subscriber), true, method, deviceId, false);
        } catch (Exception e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response response, Subscriber<? super T> subscriber) {
        if (subscriber.isUnsubscribed()) {
            return;
        }
        Object result;
        try {
            if (response != null && response.isOk()) {
                String body = decodeResponse(response.getBody(), encrypted);
                handleErrorCode(body);
                if (cacheable) {
                    cacheUrl(body);
                }
                result = onSuccess(response.getCode(), body);
            } else {
                int code = response == null ? 0 : response.getCode();
                if (response != null) {
                    decodeResponse(response.getBody(), false);
                }
                String message = context == null ? "" : context.getString(code == Integer.MAX_VALUE ? R.string.bt_ : R.string.c26);
                result = onFailure(code, message);
            }
        } catch (Exception e) {
            Logger.error(e);
            subscriber.onError(e);
            return;
        }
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
        return HttpMethod.Get;
    }

    /**
     * 回复成功时的结果；子类按各自的叫法覆盖下面其中一个方法
     */
    protected Object onSuccess(int statusCode, String response) {
        return parseResponse(statusCode, response);
    }

    protected Object parseResponse(int statusCode, String response) {
        return parseSuccess(statusCode, response);
    }

    protected Object parseSuccess(int statusCode, String response) {
        return parseSuccessResult(statusCode, response);
    }

    protected Object parseSuccessResult(int statusCode, String response) {
        return buildSuccessResult(statusCode, response);
    }

    protected Object buildSuccessResult(int statusCode, String response) {
        return buildQueryModel(statusCode, response);
    }

    protected Object buildQueryModel(int statusCode, String response) {
        return buildTextResult(statusCode, response);
    }

    protected Object buildTextResult(int statusCode, String response) {
        return parseSettings(statusCode, response);
    }

    protected Object parseSettings(int statusCode, String response) {
        return parseJson(statusCode, response);
    }

    protected Object parseJson(int statusCode, String response) {
        return createEntry(statusCode, response);
    }

    protected Object createEntry(int statusCode, String response) {
        return createStatusResult(statusCode, response);
    }

    protected Object createStatusResult(int statusCode, String response) {
        return createResult(statusCode, response);
    }

    protected Object createResult(int statusCode, String response) {
        return null;
    }

    /**
     * 请求失败时的结果；子类按各自的叫法覆盖下面其中一个方法
     */
    protected Object onFailure(int statusCode, String message) {
        return onFailure2(statusCode, message);
    }

    protected Object onFailure2(int statusCode, String message) {
        return parseFailure(statusCode, message);
    }

    protected Object parseFailure(int statusCode, String message) {
        return parseError(statusCode, message);
    }

    protected Object parseError(int statusCode, String message) {
        return buildFailureResult(statusCode, message);
    }

    protected Object buildFailureResult(int statusCode, String message) {
        return buildModel(statusCode, message);
    }

    protected Object buildModel(int statusCode, String message) {
        return buildStatusResult(statusCode, message);
    }

    protected Object buildStatusResult(int statusCode, String message) {
        return createSettings(statusCode, message);
    }

    protected Object createSettings(int statusCode, String message) {
        return buildError(statusCode, message);
    }

    protected Object buildError(int statusCode, String message) {
        return createEntryWithFields(statusCode, message);
    }

    protected Object createEntryWithFields(int statusCode, String message) {
        return createErrorResult(statusCode, message);
    }

    protected Object createErrorResult(int statusCode, String message) {
        return createResultUnchecked(statusCode, message);
    }

    protected Object createResultUnchecked(int statusCode, String message) {
        return null;
    }
}

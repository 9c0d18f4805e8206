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

    public boolean isCacheable() {
        return cacheable;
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
                if (autoNotify) {
                    handleErrorCode(body);
                }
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
     * 回复成功时的结果；子类按各自的叫法覆盖下面其中一个方法（先覆盖的先用）
     */

    protected Object onSuccess(int statusCode, String response) {
        return parseSuccess(statusCode, response);
    }

    protected Object parseSuccess(int statusCode, String response) {
        return parseResponse(statusCode, response);
    }

    protected Object parseResponse(int statusCode, String response) {
        return parseSuccessResponse(statusCode, response);
    }

    protected Object parseSuccessResponse(int statusCode, String response) {
        return parseSuccessResult(statusCode, response);
    }

    protected Object parseSuccessResult(int statusCode, String response) {
        return parseSuccessEntity(statusCode, response);
    }

    protected Object parseSuccessEntity(int statusCode, String response) {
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
        return parseEntity(statusCode, response);
    }

    protected Object parseEntity(int statusCode, String response) {
        return parseData(statusCode, response);
    }

    protected Object parseData(int statusCode, String response) {
        return parseJsonResult(statusCode, response);
    }

    protected Object parseJsonResult(int statusCode, String response) {
        return parseJson(statusCode, response);
    }

    protected Object parseJson(int statusCode, String response) {
        return createEntry(statusCode, response);
    }

    protected Object createEntry(int statusCode, String response) {
        return handleSuccess(statusCode, response);
    }

    protected Object handleSuccess(int statusCode, String response) {
        return createStatusResult(statusCode, response);
    }

    protected Object createStatusResult(int statusCode, String response) {
        return createError(statusCode, response);
    }

    protected Object createError(int statusCode, String response) {
        return parseModel(statusCode, response);
    }

    protected Object parseModel(int statusCode, String response) {
        return onParseSuccess(statusCode, response);
    }

    protected Object onParseSuccess(int statusCode, String response) {
        return createModel(statusCode, response);
    }

    protected Object createModel(int statusCode, String response) {
        return parseBody(statusCode, response);
    }

    protected Object parseBody(int statusCode, String response) {
        return createResponse(statusCode, response);
    }

    /**
     * 请求失败时的结果；子类按各自的叫法覆盖下面其中一个方法（先覆盖的先用）
     */

    protected Object onFailure(int statusCode, String response) {
        return onFailure2(statusCode, response);
    }

    protected Object onFailure2(int statusCode, String response) {
        return parseResponse2(statusCode, response);
    }

    protected Object parseResponse2(int statusCode, String response) {
        return parseFailure(statusCode, response);
    }

    protected Object parseFailure(int statusCode, String response) {
        return parseFailResult(statusCode, response);
    }

    protected Object parseFailResult(int statusCode, String response) {
        return createErrorResult(statusCode, response);
    }

    protected Object createErrorResult(int statusCode, String response) {
        return createErrorEntity(statusCode, response);
    }

    protected Object createErrorEntity(int statusCode, String response) {
        return createErrorData(statusCode, response);
    }

    protected Object createErrorData(int statusCode, String response) {
        return createFailure(statusCode, response);
    }

    protected Object createFailure(int statusCode, String response) {
        return buildErrorResult(statusCode, response);
    }

    protected Object buildErrorResult(int statusCode, String response) {
        return buildFailureResult(statusCode, response);
    }

    protected Object buildFailureResult(int statusCode, String response) {
        return buildStatusResult(statusCode, response);
    }

    protected Object buildStatusResult(int statusCode, String response) {
        return buildResult(statusCode, response);
    }

    protected Object buildResult(int statusCode, String response) {
        return buildModel(statusCode, response);
    }

    protected Object buildModel(int statusCode, String response) {
        return createSettings(statusCode, response);
    }

    protected Object createSettings(int statusCode, String response) {
        return handleFailure(statusCode, response);
    }

    protected Object handleFailure(int statusCode, String response) {
        return buildEntity(statusCode, response);
    }

    protected Object buildEntity(int statusCode, String response) {
        return createEntryWithFields(statusCode, response);
    }

    protected Object createEntryWithFields(int statusCode, String response) {
        return buildError(statusCode, response);
    }

    protected Object buildError(int statusCode, String response) {
        return newErrorResult(statusCode, response);
    }

    protected Object newErrorResult(int statusCode, String response) {
        return createResultUnchecked(statusCode, response);
    }

    protected Object createResultUnchecked(int statusCode, String response) {
        return createResponse(statusCode, response);
    }

    /**
     * 成功、失败两条链共用的末段
     */

    protected Object createResponse(int statusCode, String response) {
        return createResult(statusCode, response);
    }

    protected Object createResult(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    protected Object parseResult(int statusCode, String response) {
        return parseError(statusCode, response);
    }

    protected Object parseError(int statusCode, String response) {
        return buildRawResult(statusCode, response);
    }

    protected Object buildRawResult(int statusCode, String response) {
        return null;
    }
}

/*
 * Callback-style request base: the callback is stored by setCallback, setDownloadListener or
 * start, the last call winning, and a request is sent through executeRequest with the chosen
 * method. Successful replies are parsed by parseResponse, which forwards to onSuccess; failures
 * are turned into a result by onFailureResult and posted to the main thread, where onResult hands
 * the result to the callback.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 回调式请求基类：结果在主线程交给 FinishCallback。
 * 成功的回复由 parseResponse（或子类的同类方法）解析，失败由 onFailure 转给 handleFailure 等方法。
 */
public abstract class NetPresenter<T> extends BaseNetworkTask {

    /**
     * Bound to the main looper, so posted failure results reach the callback on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private FinishCallback<T> finishCallback;

    public NetPresenter(Context context) {
        super(context);
    }

    public NetPresenter(RequestParams params, Context context) {
        super(params, context);
    }

    public void setDownloadListener(FinishCallback<T> callback) {
        this.finishCallback = callback;
    }

    public void setCallback(FinishCallback<T> callback) {
        this.finishCallback = callback;
    }

    /**
     * 设置回调后按 getHttpMethod 发请求
     */
    public void start(FinishCallback<T> callback) {
        this.finishCallback = callback;
        executeRequest(getHttpMethod());
    }

    /**
     * Defaults to GET; changed by setRequestMethod or setMethod.
     */
    private HttpMethod method = HttpMethod.Get;

    protected HttpMethod getHttpMethod() {
        return method;
    }

    public void setRequestMethod(HttpMethod method) {
        this.method = method;
    }

    /**
     * 回调已设置时按该方式发请求（调用方先 setCallback 再 setMethod）；否则只记下方式，由 start 发
     */
    public void setMethod(HttpMethod method) {
        this.method = method;
        if (finishCallback != null) {
            executeRequest(method);
        }
    }

    /**
     * 按 setRequestMethod 设置的方式发请求
     */
    public void execute() {
        executeRequest(getHttpMethod());
    }

    public void execute(HttpMethod method) {
        executeRequest(method);
    }

    /**
     * 请求地址，子类覆盖 detach、getUrl 或 getTitle 之一
     */
    @Override
    public String detach() {
        // With none of the three overridden, the address is null.
        return getUrl();
    }

    public String getUrl() {
        return getTitle();
    }

    public String getTitle() {
        return null;
    }

    /**
     * 发请求；子类在这里补齐参数
     */
    public void detachView(HttpMethod method) {
        executeRequest(method);
    }

    public void addParam(String key, String value) {
        putParam(key, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        // With no callback set the result is dropped; because the cast is unchecked, a result of
        // the wrong type fails inside the callback rather than here.
        if (finishCallback != null) {
            finishCallback.onFinish((T) result);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // The failure result is built on the calling thread; only its delivery is moved to the
        // main thread.
        final Object result = onFailureResult(code, message);
        MAIN_HANDLER.post(() -> onResult(result));
    }

    /**
     * 回复成功时的结果；子类按各自的叫法覆盖 parseResponse 或 BaseApiRequest 里的同类方法之一（先覆盖的先用）
     */

    @Override
    protected Object parseResponse(int statusCode, String response) {
        return onSuccess(statusCode, response);
    }

    @Override
    protected Object parseSuccess(int statusCode, String response) {
        return parseSuccessResponse(statusCode, response);
    }

    public interface FinishCallback<T> {

        void onFinish(T result);
    }
}

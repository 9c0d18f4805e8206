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

    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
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
        if (finishCallback != null) {
            finishCallback.onFinish((T) result);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        final Object result = handleFailure(code, message);
        MAIN_HANDLER.post(() -> onResult(result));
    }

    /**
     * 成功回复的解析；子类按各自的叫法覆盖下面其中一个方法
     */
    @Override
    public Object parseResponse(int code, String response) {
        return parseResponse2(code, response);
    }

    protected Object parseResponse2(int code, String response) {
        return parseSuccessResponse(code, response);
    }

    protected Object parseSuccessResponse(int code, String response) {
        return parseSuccess(code, response);
    }

    protected Object parseSuccess(int code, String response) {
        return parseData(code, response);
    }

    protected Object parseData(int code, String response) {
        return parseEntity(code, response);
    }

    protected Object parseEntity(int code, String response) {
        return parseError(code, response);
    }

    /**
     * 失败时的结果；子类按各自的叫法覆盖下面其中一个方法
     */
    protected Object handleFailure(int code, String message) {
        return parseError(code, message);
    }

    protected Object parseError(int code, String message) {
        return createErrorData(code, message);
    }

    protected Object createErrorData(int code, String message) {
        return buildEntity(code, message);
    }

    protected Object buildEntity(int code, String message) {
        return parseResult(code, message);
    }

    protected Object parseResult(int code, String message) {
        return null;
    }

    public interface FinishCallback<T> {

        void onFinish(T result);
    }
}

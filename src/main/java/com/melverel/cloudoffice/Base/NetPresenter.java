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

    private HttpMethod method = HttpMethod.Get;

    protected HttpMethod getHttpMethod() {
        return method;
    }

    public void setRequestMethod(HttpMethod method) {
        this.method = method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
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
        if (finishCallback != null) {
            finishCallback.onFinish((T) result);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        final Object result = onFailure2(code, message);
        MAIN_HANDLER.post(() -> onResult(result));
    }

    /**
     * 回复成功时的结果；子类按各自的叫法覆盖下面其中一个方法（先覆盖的先用）
     */

    @Override
    protected Object parseResponse(int statusCode, String response) {
        return onSuccess(statusCode, response);
    }

    protected Object onSuccess(int statusCode, String response) {
        return parseSuccess(statusCode, response);
    }

    protected Object parseSuccess(int statusCode, String response) {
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

    public interface FinishCallback<T> {

        void onFinish(T result);
    }
}

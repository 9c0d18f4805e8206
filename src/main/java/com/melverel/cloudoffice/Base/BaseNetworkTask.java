package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.client.Callback;
import com.melverel.client.Response;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.BaseApiRequest;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Request base that serves GET responses from cache first and funnels every reply into
 * parseResponse or onFailure.
 */
public abstract class BaseNetworkTask extends BaseApiRequest {

    protected UploadCallback uploader;
    public HttpMethod requestMethod;
    private DownloadListener downloadListener;
    private long cacheTimeout = 1000;
    private boolean cacheEnabled = false;
    private boolean skipAuthCheck = false;
    /**
     * 为 true 时网络失败（无网、HTTP 错误）不回调 onFailure
     */
    protected boolean suppressFailure = false;
    /**
     * 为 false 时失败回调不带给用户看的提示语
     */
    protected boolean showErrorMessage = true;
    /**
     * Bound to the main looper so dispatchResult can hand results to the UI thread from any
     * thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseNetworkTask(Context context) {
        super(context);
    }

    public BaseNetworkTask(RequestParams params, Context context) {
        super(params, context);
    }

    public BaseNetworkTask(RequestParams params, Context context, UploadCallback uploadListener) {
        super(params, context);
        uploader = uploadListener;
    }

    public void setCacheTimeout(long timeout) {
        cacheTimeout = timeout;
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public void request(final HttpMethod method) {

        // Only GET goes through the cache; other methods hit the network directly and log a
        // reminder to call executeRequest.
        if (method == HttpMethod.Get)
            requestWithCache((s) -> requestIfOnline(method, s));
        else {

            Logger.debug("please use execute function!!!");

            executeRequest(method);
        }
    }

    private void requestIfOnline(HttpMethod method, String cached) {

        if (NetworkUtils.isNetworkAvailable(YYWCloudOfficeApplication.getInstance().getApplicationContext()))
            executeRequest(method);
        else if (TextUtils.isEmpty(cached) && !suppressFailure)
            onFailure(0, context.getResources().getString(R.string.aqv));
    }

    @Override
    protected void handleRedirect(String location) {
        super.handleRedirect(location);
        // Every redirect is turned into failure code 911 after the parent handles it.
        onFailure(911, context.getString(R.string.z2));
    }

    protected Callback resetSession() {
        return (response) -> handleResponse(response);
    }

    private void handleResponse(Response response) {

        if (response.isOk()) {
            onDownloadComplete(response.getCode(), response.getBody());

        } else {

            onUploadComplete(response.getCode(), response.getBody(), response.getMessage());
        }
    }

    public void executeRequest(HttpMethod method) {
        requestMethod = method;
        sendRequest(resetSession(), false, method, deviceId, skipAuthCheck);
    }

    public void requestWithFlag(HttpMethod method, boolean encodeFlag) {
        requestMethod = method;
        sendRequest(resetSession(), encodeFlag, method, deviceId, skipAuthCheck);
    }

    public void setDownloadListener(DownloadListener callback) {
        downloadListener = callback;
    }

    @Override
    protected void sendGet(Callback callback, boolean encodeFlag, String url, boolean async) {
        // Records the method so onDownloadComplete only notifies the download listener for GET
        // replies.
        requestMethod = HttpMethod.Get;
        super.sendGet(callback, encodeFlag, url, async);
    }

    @Override
    protected void sendPost(Callback httpCallback, boolean flag, String deviceId, boolean async) {
        requestMethod = HttpMethod.Post;
        super.sendPost(httpCallback, flag, deviceId, async);
    }

    private String resolveMessage(int code, String response) {

        if (context == null || !showErrorMessage)
            return response;

        // Integer.MAX_VALUE gets one message, every other code a general one; without a context
        // the raw response text is returned.
        if (code == Integer.MAX_VALUE)
            return context.getString(R.string.bt_);

        return context.getString(R.string.c26);
    }

    protected void requestWithCache(CacheCallback callback) {

        Observable.create((Observable.OnSubscribe<String>) (downstream) -> loadCachedData(downstream))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((s) -> notifyCache(callback, s),
                        (throwable) -> showError(throwable));
    }

    private void loadCachedData(Subscriber<? super String> downstream) {
        // Runs on the io scheduler; a non-empty cached value is parsed and delivered like a 200
        // reply, without re-caching, before the callback fires.
        final String value = getEncryptedUrl();
        if (!TextUtils.isEmpty(value))
            dispatchResult(200, value, false);
        // Emitted even when empty so the callback still fires and can decide whether to go online.
        downstream.onNext(value);
        downstream.onCompleted();
    }

    private static void notifyCache(CacheCallback callback, String cache) {
        if (callback != null)
            callback.onCacheFinished(cache);
    }

    private static void showError(Throwable error) {

        Logger.debug(error.getMessage());

    }

    private void dispatchResult(int code, String response, boolean saveCache) {

        Object result = null;
        // Integer.MIN_VALUE marks a normal reply; 746, 748 and 90106 are parsed without caching;
        // 404 fails. Any other status yields a null result.
        final int status = handleErrorCode(response);

        if (status == Integer.MIN_VALUE) {

            if (saveCache) {
                try {
                    cacheUrl(response);
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }

            result = parseResponse(code, response);

        } else if (status == 746
                || status == 748
                || status == 90106) {

            result = parseResponse(code, response);

        } else if (status == 404) {

            onFailure(code, resolveMessage(code, ""));
        }

        // Effectively final copy needed by the lambda; onResult always runs on the main thread,
        // with null for failures.
        final Object resultCopy = result;

        mainHandler.post(() -> postResult(resultCopy));

    }

    private void postResult(Object result) {
        onResult(result);
    }

    public void onDownloadComplete(final int code, final byte[] bytes) {

        String value = decodeResponse(bytes, encrypted);

        if (null != downloadListener && requestMethod == HttpMethod.Get)
            downloadListener.onDownLoadFileSuccess(code, bytes);
        // Cache saving depends on cacheEnabled or debugMode.
        dispatchResult(code, value, cacheEnabled || debugMode);
    }

    public void onUploadComplete(final int code, final byte[] responseData, final String value) {

        decodeResponse(responseData, false);

        ApiUrls.getInstance().getDefaultValue();

        if (!suppressFailure)
            onFailure(code, resolveMessage(code, ""));

    }

    public void onResult(Object result) {
    }

    protected abstract Object parseResponse(int code, String response);

    public abstract void onFailure(int code, String message);

    public interface DownloadListener {

        boolean onDownLoadFileSuccess(int statusCode, byte[] bytes);
    }

    public interface CacheCallback {

        void onCacheFinished(String cache);
    }
}

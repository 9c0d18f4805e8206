/*
 * Wraps one HTTP call per subclass instance. request takes the URL from getUrl and copies the text
 * and file entries out of the RequestParams by reflection into a NetRequest. It adds the current
 * user's cookie and queues the request on the shared HttpClient. handleHttpResponse either hands
 * the raw bytes to a DownLoadListener or decodes them as UTF-8, and posts success or failure to
 * the main thread. The callbacks chain onSuccess to onRequestSuccess to handleResponse, and
 * onFailure to onRequestFailure to handleFailure, so a subclass may override any one level.
 */
package com.melverel.cloudoffice.Base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.a.http.FileWrapper;
import com.melverel.a.http.NetRequest;
import com.melverel.client.Response;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.net.HttpClient;
import com.melverel.util.IoUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 老式的业务请求基类：参数用 RequestParams，经 HttpClient 发出，结果在主线程回调
 * onSuccess / onFailure（或子类的同类方法）。
 */
public abstract class BaseBusiness {

    /**
     * Built on the main looper, so every posted onSuccess and onFailure runs on the UI thread,
     * whatever thread HttpClient answers on.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Context context;

    protected RequestParams params;

    private DownLoadListener downLoadListener;

    public BaseBusiness(Context context) {
        this(new RequestParams(), context);
    }

    public BaseBusiness(RequestParams params, Context context) {
        // A null params is replaced here, so request and the reflective readers never read fields
        // of null.
        this.params = params == null ? new RequestParams() : params;
        this.context = context;
    }

    public void setDownLoadListener(DownLoadListener listener) {
        this.downLoadListener = listener;
    }

    /**
     * 请求地址，子类覆盖 getUrl 或 getRequestUrl
     */
    public String getUrl() {
        return getRequestUrl();
    }

    public String getRequestUrl() {
        // Null by default, so a subclass that overrides neither getUrl nor getRequestUrl fails
        // every request at once.
        return null;
    }

    public void request(HttpRequestType httpRequestType) {
        String url = getUrl();
        // An empty or null URL sends nothing and fails with code 0 and an empty message, still
        // posted to the main thread.
        if (TextUtils.isEmpty(url)) {
            deliverFailure(0, "");
            return;
        }
        // The method is GET only for Get; Post and also null become POST.
        NetRequest request = new NetRequest()
                .setSourceClass(getClass())
                .setUrl(url)
                .setCookie(getCookie())
                .setMethod(httpRequestType == HttpRequestType.Get ? "GET" : "POST")
                .setUserAgent(ApiUrls.baseUrl);
        // Text params are attached for both methods.
        request.addParams(readStringParams(params));
        if (httpRequestType == HttpRequestType.Get) {
            HttpClient.getInstance().enqueueGet(request, this::handleHttpResponse);
        } else {
            // Files are attached only on the POST branch, so file entries in params are dropped
            // from a GET.
            request.addFiles(readFileParams(params));
            HttpClient.getInstance().enqueuePost(request, this::handleHttpResponse);
        }
    }

    public void execute(HttpRequestType httpRequestType) {
        // Another name for request; request, execute and sendRequest all send the same way.
        request(httpRequestType);
    }

    public void sendRequest(HttpRequestType httpRequestType) {
        request(httpRequestType);
    }

    private String getCookie() {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // With no signed-in user the cookie passed on is null.
        return account == null ? null : account.buildCookieHeader();
    }

    private void handleHttpResponse(Response response) {
        if (response != null && response.isOk()) {
            final byte[] body = response.getBody();
            final int code = response.getCode();
            // The listener runs before anything is posted, on the thread HttpClient calls back on.
            // Returning true consumes the body, and then neither onSuccess nor onFailure is
            // called.
            if (downLoadListener != null && downLoadListener.onDownLoad(code, body)) {
                return;
            }
            // A null body reaches onSuccess as an empty string.
            final String content = body == null ? "" : IoUtils.decodeUtf8(body);
            MAIN_HANDLER.post(() -> onSuccess(code, content));
        } else {
            // A null response gives code 0, and a response that is not ok keeps its own code. The
            // message is the string resource c26, or empty when context is null.
            int code = response == null ? 0 : response.getCode();
            String message = context == null ? "" : context.getString(R.string.c26);
            deliverFailure(code, message);
        }
    }

    private void deliverFailure(final int code, final String message) {
        MAIN_HANDLER.post(() -> onFailure(code, message));
    }

    /**
     * 成功回调，子类覆盖 onSuccess、onRequestSuccess 或 handleResponse
     */
    public void onSuccess(int statusCode, String content) {
        onRequestSuccess(statusCode, content);
    }

    public void onRequestSuccess(int statusCode, String content) {
        handleResponse(statusCode, content);
    }

    /**
     * Empty by default, so a subclass that overrides none of the three success levels ignores the
     * result.
     */
    public void handleResponse(int statusCode, String content) {
    }

    /**
     * 失败回调，子类覆盖 onFailure、onRequestFailure 或 handleFailure
     */
    public void onFailure(int statusCode, String content) {
        onRequestFailure(statusCode, content);
    }

    public void onRequestFailure(int statusCode, String content) {
        handleFailure(statusCode, content);
    }

    /**
     * Empty by default, so a failure is dropped unless one of the three failure levels is
     * overridden.
     */
    public void handleFailure(int statusCode, String content) {
    }

    /**
     * Reads a declared RequestParams field by name through reflection. If the field is missing or
     * unreadable, or its value is not a Map, the result is a new empty map, so callers never get
     * null. When found, the map is the field's own object, so callers copy it before using it
     * elsewhere.
     */
    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> readField(RequestParams params, String name) {
        try {
            Field field = RequestParams.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(params);
            if (value instanceof Map) {
                return (Map<String, V>) value;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return new LinkedHashMap<>();
    }

    private static LinkedHashMap<String, String> readStringParams(RequestParams params) {
        // Copied into a new LinkedHashMap, so the NetRequest gets its own map in the source map's
        // iteration order.
        return new LinkedHashMap<>(BaseBusiness.<String>readField(params, "urlParams"));
    }

    /**
     * The text value put under key, or null (the served RequestParams has no getter).
     */
    protected static String getParam(RequestParams params, String key) {
        // Reads a fresh copy on each call; a key held only among the file entries gives null here.
        return readStringParams(params).get(key);
    }

    private static LinkedHashMap<String, FileWrapper> readFileParams(RequestParams params) {
        LinkedHashMap<String, FileWrapper> files = new LinkedHashMap<>();
        Map<String, RequestParams.FileWrapper> source = readField(params, "fileParams");
        for (Map.Entry<String, RequestParams.FileWrapper> entry : source.entrySet()) {
            RequestParams.FileWrapper wrapper = entry.getValue();
            // Each entry is rebuilt as the FileWrapper type NetRequest.addFiles takes, with the
            // same file, content type and custom file name.
            files.put(entry.getKey(), new FileWrapper(wrapper.file, wrapper.contentType, wrapper.customFileName));
        }
        return files;
    }

    public enum HttpRequestType {
        Get,
        Post
    }

    /**
     * 直接拿到回复内容的监听，返回 true 表示已处理，不再回调 onSuccess
     */
    public interface DownLoadListener {

        /**
         * statusCode is the code of an ok response; bytes can be null when the response had no
         * body.
         */
        boolean onDownLoad(int statusCode, byte[] bytes);
    }
}

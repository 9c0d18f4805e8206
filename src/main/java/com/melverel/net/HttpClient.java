/*
 * Sends Request objects through one shared OkHttpClient, either blocking on the calling thread or
 * queued on OkHttp's threads, and turns each outcome into a NetResponse. Blocking calls return the
 * response, and queued ones hand it to the callback on the main thread. Failures caught in the
 * blocking path, or reported through OkHttp's onFailure, become error responses and raise the
 * request's retry count. reset swaps in a fresh OkHttpClient, so later calls use new connections.
 */
package com.melverel.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melverel.a.http.NetRequest;
import com.melverel.a.http.NetResponse;
import com.melverel.a.http.RequestUtils;
import com.melverel.client.Callback;
import com.melverel.client.Request;
import com.melverel.client.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 应用的 HTTP 客户端（基于 OkHttp）：同步或异步发出 GET、POST 请求，
 * 结果为 {@link NetResponse}；异步回调在主线程执行。
 */
public class HttpClient implements com.melverel.client.HttpClient {

    private static final String TAG = "HttpClient";
    private static final int TIMEOUT_SECONDS = 30;

    /** Whether requests and responses are logged; set by {@link #init(Context, boolean)}. */
    public static boolean debug = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile HttpClient instance;

    /**
     * Bound to the main looper, so every callback posted through deliver runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;

    private HttpClient() {
        okHttpClient = newClient();
    }

    /**
     * Sets the logging flag before creating the instance; a second call changes only the flag,
     * since the instance is created once.
     */
    public static void init(Context context, boolean debug) {
        HttpClient.debug = debug;
        getInstance();
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    /** Cancels every request in flight and drops the open connections, e.g. after an account switch. */
    public synchronized void reset() {
        // Cancelling the calls and evicting the old client's pool first keeps in-flight calls and
        // idle connections from carrying over to the new client.
        cancelAll();
        okHttpClient.connectionPool().evictAll();
        okHttpClient = newClient();
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }

    private static boolean isGet(Request request) {
        // Only a NetRequest whose method is exactly "GET" is sent as GET; any other Request goes
        // out as POST.
        return request instanceof NetRequest && "GET".equals(((NetRequest) request).getMethod());
    }

    private okhttp3.Request build(Request request, boolean get) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (get) {
            builder.url(RequestUtils.appendQuery(request.getUrl(), request.getParams())).get();
        } else {
            RequestBody body = RequestUtils.toRequestBody(request);
            // OkHttp does not accept a POST without a body, so a missing body becomes an empty
            // form.
            builder.url(request.getUrl()).post(body != null ? body : new FormBody.Builder().build());
        }
        return builder.build();
    }

    private NetResponse run(Request request, boolean get) {
        NetResponse response = new NetResponse();
        try {
            okhttp3.Request okRequest = build(request, get);
            if (debug) {
                Log.d(TAG, okRequest.method() + " " + okRequest.url());
            }
            // try-with-resources closes the response after populate has read it, which frees the
            // connection.
            try (okhttp3.Response okResponse = okHttpClient.newCall(okRequest).execute()) {
                response.populate(okResponse);
            }
        } catch (IOException | RuntimeException e) {
            // The error, whether it came from building the request or from the network, is stored
            // in the response instead of being thrown.
            request.incrementRetry();
            response.fromError(e);
        }
        if (debug) {
            Log.d(TAG, "<- " + response);
        }
        return response;
    }

    private void runAsync(final Request request, final boolean get, final Callback callback) {
        final okhttp3.Request okRequest;
        try {
            okRequest = build(request, get);
        } catch (RuntimeException e) {
            deliver(callback, new NetResponse().fromError(e));
            return;
        }
        okHttpClient.newCall(okRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                request.incrementRetry();
                deliver(callback, new NetResponse().fromError(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response okResponse) {
                NetResponse response = new NetResponse();
                try {
                    response.populate(okResponse);
                } finally {
                    okResponse.close();
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final Callback callback, final Response response) {
        if (callback != null) {
            // A null callback drops the response; otherwise the response is handed over on the
            // main thread, never on OkHttp's worker thread.
            mainHandler.post(() -> callback.onResponse(response));
        }
    }

    public Response executeGet(Request request) {
        return run(request, true);
    }

    public Response executePost(Request request) {
        return run(request, false);
    }

    public void enqueueGet(Request request, Callback callback) {
        runAsync(request, true, callback);
    }

    public void enqueuePost(Request request, Callback callback) {
        runAsync(request, false, callback);
    }

    /** Sends the request with its own method (GET for a GET request, else POST). */
    @Override
    public Response execute(Request request) {
        return run(request, isGet(request));
    }

    @Override
    public void cancel() {
        cancelAll();
    }

    @Override
    public void enqueue(Request request, Callback callback) {
        runAsync(request, isGet(request), callback);
    }

    @Override
    public Response executeQuietly(Request request) {
        return run(request, isGet(request));
    }

    @Override
    public void enqueueQuietly(Request request, Callback callback) {
        runAsync(request, isGet(request), callback);
    }
}

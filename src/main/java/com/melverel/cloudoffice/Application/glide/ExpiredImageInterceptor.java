package com.melverel.cloudoffice.Application.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Download.Downloader;
import com.melverel.cloudoffice.Util.log.Logger;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * This is interceptor for OkHttp
 * So we can replace expired image by 403 (alert image)
 */

public class ExpiredImageInterceptor implements Interceptor {
    /**
     * This map is a plain HashMap keyed by exact URL string and has no synchronization. Callers
     * registering or unregistering from several threads must coordinate their access.
     */
    final static Map<String, ProgressListener> progressListeners;

    private final String tag;

    static {
        MethodBeat.i(95191);
        progressListeners = new HashMap<>();
        MethodBeat.o(95191);
    }

    public ExpiredImageInterceptor() {
        MethodBeat.i(95185);
        tag = ExpiredImageInterceptor.class.getSimpleName();
        MethodBeat.o(95185);
    }

    public static void registerListener(String url, ProgressListener listener) {
        MethodBeat.i(95186);
        // Registering the same URL again replaces the earlier listener.
        progressListeners.put(url, listener);
        MethodBeat.o(95186);
    }

    public static void unregisterListener(String url) {
        MethodBeat.i(95187);
        progressListeners.remove(url);
        MethodBeat.o(95187);
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws java.io.IOException {
        MethodBeat.i(95188);
        Request request = null;
        Response response = null;
        try {
            request = chain.request();
            response = chain.proceed(request);

            ResponseBody body = response.body();

            HttpUrl url = request.url();

            if (url == null) {
                MethodBeat.o(95188);
                return response;

            } else if (isExpiredImageUrl(url.toString(), response.code())) {
                MethodBeat.o(95188);
                return expiredResponse(request);
            }

            String urlString = url.toString();

            Headers headers = response.headers();

            Logger.log("headers" + headers.toMultimap().toString());

            // Headers are stored under the exact URL string, so a lookup must use the same string
            // form.
            Downloader.getInstance().putHeaders(urlString, headers.toMultimap());

            Response build = response.newBuilder().body(new ProgressResponseBody(urlString, body)).build();
            MethodBeat.o(95188);
            return build;
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        MethodBeat.o(95188);
        // Only IndexOutOfBoundsException is caught; in that case null is returned instead of a
        // response.
        return null;
    }

    private Response expiredResponse(Request request) {
        MethodBeat.i(95189);
        // The synthetic response has code 403, an empty body from the library's shared empty-body
        // constant, and a content length of -1.
        Response build = new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(403)
                .message("Forbidden (image url is expired)")
                .body(Util.EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build();
        MethodBeat.o(95189);
        return build;
    }

    private boolean isExpiredImageUrl(String url, int responseCode) {
        MethodBeat.i(95190);
        if (TextUtils.isEmpty(url)) {
            MethodBeat.o(95190);
            return false;
        }

        // Matching is a substring test on the full URL, so query strings and hosts are included in
        // the check.
        boolean isExpired = url.contains("/err/403.jpg");
        MethodBeat.o(95190);
        return isExpired;
    }
}

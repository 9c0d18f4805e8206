/*
 * Builds a new Apache DefaultHttpClient on each call, with a UTF-8 content charset and a user
 * agent made of a fixed prefix, a space and the package name.
 */
package com.melverel.cloudoffice.UI.Upgrade.net;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 升级模块（版本检查、安装包下载）使用的 HttpClient：连接 15 秒、读取 30 秒超时
 */
public class HttpClientProvider {

    /**
     * Milliseconds, as HttpConnectionParams expects.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int SOCKET_TIMEOUT = 30 * 1000;

    public static HttpClient getHttpClient(Context context) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpProtocolParams.setUserAgent(params, "Android-YUN " + context.getPackageName());
        // A new client per call, so requests share no connection state.
        return new DefaultHttpClient(params);
    }
}

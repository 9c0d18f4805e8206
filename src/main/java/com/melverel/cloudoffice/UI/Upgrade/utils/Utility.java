/*
 * Forwards to HttpClientProvider, so callers get the same new, preconfigured client on each call.
 */
package com.melverel.cloudoffice.UI.Upgrade.utils;

import android.content.Context;

import com.melverel.cloudoffice.UI.Upgrade.net.HttpClientProvider;

import org.apache.http.client.HttpClient;

/**
 * 升级模块的工具方法
 */
public class Utility {

    public static HttpClient getHttpClient(Context context) {
        return HttpClientProvider.getHttpClient(context);
    }
}

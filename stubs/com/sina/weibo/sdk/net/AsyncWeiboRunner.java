/*
 * Stand-in for the old Weibo SDK's AsyncWeiboRunner (com.sina.weibo.sdk.net), which no registry serves.
 * There is no Weibo service here: requestAsync(url, params, method, listener) answers a
 * WeiboException on the main thread.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {

    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onWeiboException(new WeiboException("Weibo is not available: " + url)));
        }
    }
}

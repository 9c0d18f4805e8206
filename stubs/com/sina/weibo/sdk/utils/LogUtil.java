/*
 * Stand-in for the old Weibo SDK's LogUtil (com.sina.weibo.sdk.utils), which no registry serves.
 * e(tag, msg) logs an error.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

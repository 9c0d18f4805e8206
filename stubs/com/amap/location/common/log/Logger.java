/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The SDK's logger (android.util.Log, tag "AMapLocation" when none is given).
 */
package com.amap.location.common.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? "AMapLocation" : tag;
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }
}

/*
 * Stand-in for Xiaomi push's Logger (com.xiaomi.mipush.sdk.Logger), which no registry serves:
 * a(ctx, logger) = setLogger (the stand-in SDK logs through it), a(ctx) = disablePushFileLog.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.a.a.a.a_2;

public final class Logger {

    private static a_2 sLogger;
    private static boolean sFileLogEnabled = true;

    private Logger() {
    }

    public static void a(Context context, a_2 logger) {
        sLogger = logger;
    }

    public static void a(Context context) {
        sFileLogEnabled = false;
    }

    static void log(String content) {
        a_2 logger = sLogger;
        if (logger != null) {
            logger.a(content);
        }
    }
}

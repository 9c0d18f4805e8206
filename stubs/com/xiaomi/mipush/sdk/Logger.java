/*
 * Stand-in for Xiaomi push's Logger (com.xiaomi.mipush.sdk.Logger), which no registry serves: setLogger
 * (the stand-in SDK logs through it) and disablePushFileLog.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public final class Logger {

    private static LoggerInterface sLogger;
    private static boolean sFileLogEnabled = true;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface logger) {
        sLogger = logger;
    }

    public static void disablePushFileLog(Context context) {
        sFileLogEnabled = false;
    }

    static void log(String content) {
        LoggerInterface logger = sLogger;
        if (logger != null) {
            logger.log(content);
        }
    }
}

/*
 * Stand-in for Xiaomi push's internal logger (com.xiaomi.logging.core.output.Logger), which no registry
 * serves: writes to android.util.Log under the tag "MiPush".
 */
package com.xiaomi.logging.core.output;

import android.util.Log;

public final class Logger {

    private static final String TAG = "MiPush";

    private Logger() {
    }

    public static void logException(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logMessage(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}

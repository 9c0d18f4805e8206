/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * its logger (android.util.Log).
 */
package com.obnolio.loginmobileauth.util;

import android.util.Log;

public final class AuthLogger {

    private AuthLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

/*
 * Stand-in for ActiveAndroid's logger (com.activeandroid.util.Log), which no registry serves. Writes to
 * android.util.Log under the tag "ActiveAndroid" while logging is enabled (ActiveAndroid.setLoggingEnabled).
 */
package com.activeandroid.util;

public final class Log {

    private static final String TAG = "ActiveAndroid";
    private static boolean sEnabled = false;

    private Log() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    /**
     * A null message is logged here as the text "null". The library hands it straight to
     * android.util.Log, which throws NullPointerException when the message is null and no
     * Throwable is given.
     */
    public static int v(String msg) {
        return sEnabled ? android.util.Log.v(TAG, String.valueOf(msg)) : 0;
    }

    public static int v(String tag, String msg) {
        return sEnabled ? android.util.Log.v(tag, String.valueOf(msg)) : 0;
    }

    public static int d(String msg) {
        return sEnabled ? android.util.Log.d(TAG, String.valueOf(msg)) : 0;
    }

    public static int d(String tag, String msg) {
        return sEnabled ? android.util.Log.d(tag, String.valueOf(msg)) : 0;
    }

    public static int d(String msg, Throwable tr) {
        return sEnabled ? android.util.Log.d(TAG, String.valueOf(msg), tr) : 0;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return sEnabled ? android.util.Log.d(tag, String.valueOf(msg), tr) : 0;
    }

    public static int i(String msg) {
        return sEnabled ? android.util.Log.i(TAG, String.valueOf(msg)) : 0;
    }

    public static int i(String tag, String msg) {
        return sEnabled ? android.util.Log.i(tag, String.valueOf(msg)) : 0;
    }

    public static int w(String msg) {
        return sEnabled ? android.util.Log.w(TAG, String.valueOf(msg)) : 0;
    }

    public static int w(String tag, String msg) {
        return sEnabled ? android.util.Log.w(tag, String.valueOf(msg)) : 0;
    }

    public static int e(String msg) {
        return sEnabled ? android.util.Log.e(TAG, String.valueOf(msg)) : 0;
    }

    public static int e(String tag, String msg) {
        return sEnabled ? android.util.Log.e(tag, String.valueOf(msg)) : 0;
    }

    public static int e(String msg, Throwable tr) {
        return sEnabled ? android.util.Log.e(TAG, String.valueOf(msg), tr) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return sEnabled ? android.util.Log.e(tag, String.valueOf(msg), tr) : 0;
    }
}

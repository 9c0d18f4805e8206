package com.melverel.cloudoffice.UI.circle.utils;

import android.util.Log;

/**
 * 圈子模块的调试日志, written under one tag so the scroll and list traces can be filtered.
 */
public class CircleLog {
    private static final String TAG = "CircleLog";

    private CircleLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

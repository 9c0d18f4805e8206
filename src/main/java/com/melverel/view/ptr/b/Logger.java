package com.melverel.view.ptr.b;

import android.util.Log;

/**
 * 日志控制
 */
public class Logger {

    /**
     * 日志级别：大于0时屏蔽verbose，大于1时屏蔽debug，大于2时屏蔽info，大于4时屏蔽error
     */
    private static int logLevel = 0;

    /** 输出 verbose 日志 */
    public static void verbose(String tag, String msg, Object... formatArgs) {
        // Levels 3 and 4 suppress the same kinds of message. Error is dropped only above 4.
        if (logLevel > 0)
            return;

        // String.format runs only when arguments are given, so a message containing '%' is logged
        // unchanged when there are no arguments.
        Log.v(tag, formatArgs.length > 0 ? String.format(msg, formatArgs) : msg);
    }

    /** 输出 debug 日志 */
    public static void debug(String tag, String msg) {
        if (logLevel > 1)
            return;

        Log.d(tag, msg);
    }

    /** 输出格式化的 debug 日志 */
    public static void debugFormat(String tag, String msg, Object... formatArgs) {
        if (logLevel > 1)
            return;

        Log.d(tag, formatArgs.length > 0 ? String.format(msg, formatArgs) : msg);
    }

    /** 输出 info 日志 */
    public static void info(String tag, String msg) {
        if (logLevel > 2)
            return;

        Log.i(tag, msg);
    }

    /** 输出格式化的 info 日志 */
    public static void infoFormat(String tag, String msg, Object... formatArgs) {
        if (logLevel > 2)
            return;

        Log.i(tag, formatArgs.length > 0 ? String.format(msg, formatArgs) : msg);
    }

    /** 输出 error 日志 */
    public static void error(String tag, String msg) {
        if (logLevel > 4)
            return;

        Log.e(tag, msg);
    }

}

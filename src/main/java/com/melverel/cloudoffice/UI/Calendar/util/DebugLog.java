package com.melverel.cloudoffice.UI.Calendar.util;

/**
 * Every call is a no-op, so arguments are built but never written anywhere.
 */
public class DebugLog {
    public static void log(String tag, Object... content) {
        // 日志输出已关闭
    }
}

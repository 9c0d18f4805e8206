package com.melverel.cloudoffice.UI.CommonUI.utils.guide.util;

/**
 * 引导日志（空实现）
 */
public class GuideLog {

    /**
     * Both methods ignore their message, so log calls have no effect.
     */
    public static void logDebug(String msg) {
    }

    public static void logWarn(String msg) {
    }

}

package com.melverel.cloudoffice.Util;

/**
 * Guards against double taps: a click within 500 ms of the previous one counts as repeated.
 */
public class ClickGuard {
    private static final long INTERVAL = 500L;

    public static boolean isFastClick() {
        return DisplayUtil.isFastClick(INTERVAL);
    }

    public static boolean isFastDoubleClick() {
        return DisplayUtil.isFastDoubleClick(INTERVAL);
    }

    public static boolean isRapidClick() {
        return FastClickUtils.isRapidClick();
    }
}

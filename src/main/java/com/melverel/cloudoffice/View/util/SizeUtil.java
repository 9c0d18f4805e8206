package com.melverel.cloudoffice.View.util;

/**
 * Converts a size in dp to pixels (DimenUtil.dp2px under the name some views use).
 */
public class SizeUtil {

    public static int convert(int dp) {
        return DimenUtil.dp2px(dp);
    }
}

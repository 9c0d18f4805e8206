package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

/**
 * Checks on texts.
 */
public class StringUtils {

    /** Null, empty or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Blank, or the text "null". */
    public static boolean isInvalidText(String text) {
        return isBlank(text) || "null".equalsIgnoreCase(text.trim());
    }
}

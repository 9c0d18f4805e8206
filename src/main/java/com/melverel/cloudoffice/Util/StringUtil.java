package com.melverel.cloudoffice.Util;

/**
 * Checks on texts.
 */
public class StringUtil {

    /** A text of digits only that is non-empty and at most maxLength long. */
    public static boolean isValid(String text, int maxLength) {
        return text != null && !text.isEmpty() && text.length() <= maxLength && text.matches("\\d+");
    }
}

/*
 * Returns the given string unchanged, or an empty string when it is null.
 */
package com.amap.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StringUtils {

    @NonNull
    public static String nullToEmpty(@Nullable String s) {
        return (s == null) ? "" : s;
    }
}

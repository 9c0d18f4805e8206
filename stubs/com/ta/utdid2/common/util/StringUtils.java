/*
 * Stand-in for UTDID's StringUtils (com.ta.utdid2.common.util.StringUtils), which no registry serves (the
 * served utdid 1.1.5.3 lacks it): the empty-text check.
 */
package com.ta.utdid2.common.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }
}

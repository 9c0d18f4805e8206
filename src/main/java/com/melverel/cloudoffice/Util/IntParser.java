/*
 * Converts strings to int leniently, returning a fallback value instead of throwing.
 */
package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

public class IntParser {
    public static int parseIntOrZero(String str) {
        MethodBeat.i(89076);
        int value;
        try {
            // Null, blank, decimal or space-padded text all throw here and give 0, so " 12" yields
            // 0.
            value = Integer.parseInt(str);
        } catch (Exception e) {
            MethodBeat.o(89076);
            return 0;
        }
        MethodBeat.o(89076);
        return value;
    }

    public static final int parseIntOrDefault(String str, int defaultValue) {
        MethodBeat.i(89077);

        // Blank input, including whitespace-only text, returns the default before any parsing.
        if (str == null || "".equals(str.trim())) {
            MethodBeat.o(89077);
            return defaultValue;
        }
        int value = 0;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e0) {
            try {
                // The second try accepts decimal forms. "3.7" gives 3, and " 12" gives 12 because
                // Double.valueOf trims. Values beyond int range clamp, so "3000000000" gives
                // Integer.MAX_VALUE.
                value = Double.valueOf(str).intValue();
            } catch (Exception e1) {
                value = defaultValue;
            }
        }
        MethodBeat.o(89077);
        return value;
    }
}

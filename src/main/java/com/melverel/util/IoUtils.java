package com.melverel.util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;

/**
 * Helpers for closing streams and turning bytes into text; every method here returns or logs
 * instead of throwing.
 */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        MethodBeat.i(33301);
        try {
            // A null argument is allowed and does nothing; any failure from close() is printed and
            // then ignored.
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33301);
    }

    public static String decodeUtf8(byte[] bytes) {
        MethodBeat.i(33302);
        String decode = decode(bytes, "UTF-8");
        MethodBeat.o(33302);
        return decode;
    }

    /**
     * Returns null when bytes is null or the charset name is not supported, so callers must check
     * for null.
     */
    public static String decode(byte[] bytes, String encode) {
        String value;
        MethodBeat.i(33303);
        try {
            if (bytes == null) {
                value = null;
            } else {
                value = new String(bytes, encode);
            }
            // Strip a leading byte order mark
            if (value == null || !value.startsWith("\ufeff")) {
                MethodBeat.o(33303);
                return value;
            }
            // Only one leading U+FEFF is removed; any others stay in the text.
            String substring = value.substring(1);
            MethodBeat.o(33303);
            return substring;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            MethodBeat.o(33303);
            return null;
        }
    }
}

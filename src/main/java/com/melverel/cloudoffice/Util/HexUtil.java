/*
 * Turns bytes into lower-case hex, two characters per byte; null gives an empty string.
 */
package com.melverel.cloudoffice.Util;

/**
 * Lower-case hex text of bytes.
 */
public class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0x0F drops the sign bits that >> 4 spreads into negative bytes, so the byte
            // 0xF3 yields "f3".
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    public static String toHexString(byte[] data) {
        return encode(data);
    }
}

/*
 * Decodes Base64 text from the server into bytes; null gives an empty array, and malformed input
 * throws IllegalArgumentException.
 */
package com.melverel.cloudoffice.Util;

import android.util.Base64;

/**
 * 服务端下发的密文为 Base64 文本
 */
public class DecodeUtils {

    private DecodeUtils() {
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return new byte[0];
        }
        return Base64.decode(text, Base64.DEFAULT);
    }
}

/*
 * Encodes bytes as one-line Base64 so the text fits in a request parameter; null in gives null
 * out.
 */
package com.melverel.cloudoffice.Util;

import android.util.Base64;

/**
 * Base64 编码（不换行），用于把加密后的字节放进请求参数
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

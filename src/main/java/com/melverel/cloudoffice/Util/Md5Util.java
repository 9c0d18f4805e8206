package com.melverel.cloudoffice.Util;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;

import java.security.MessageDigest;

/**
 * Md5Utils
 */

public class Md5Util {

    /**
     * Returns null for null input or if MD5 is unavailable. Otherwise it returns 32 lowercase hex
     * chars, with bytes taken from the platform default charset.
     */
    public static final String md5(String content) {
        MethodBeat.i(89791);
        if (content == null) {
            MethodBeat.o(89791);
            return null;
        }

        String result = computeMd5Hex(content.getBytes());
        if (result != null) {
            MethodBeat.o(89791);
            return result;
        }
        MethodBeat.o(89791);
        return null;
    }

    @Nullable
    private static String computeMd5Hex(byte[] data) {
        MethodBeat.i(89792);
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(data);

            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // The & 0xf after the unsigned shift keeps only the high nibble of negative bytes.
                // For example, byte 0xAB gives "ab".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }

            String result = new String(str);
            MethodBeat.o(89792);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(89792);
            return null;
        }
    }
}

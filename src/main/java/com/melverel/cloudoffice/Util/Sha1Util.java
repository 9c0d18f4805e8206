package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要工具类
 */

public class Sha1Util {
    /**
     * @param key 传递的key
     * @return 新的key
     */
    public static String sha1(String key) {
        MethodBeat.i(89689);
        if (key == null) {
            MethodBeat.o(89689);
            return "";
        }

        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so non-ASCII keys hash by that encoding.
            digest.update(key.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                // Pads single-digit bytes, e.g. 0x0A becomes "0a", so the output is always 40 hex
                // chars.
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }

            key = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            key = "";
        }
        MethodBeat.o(89689);
        return key;
    }
}

package com.melverel.cloudoffice.Util;

/**
 * SHA-1 hex digests of texts (Sha1Util) under the name its importers use.
 */
public class SHA1 extends Sha1Util {

    public static String encode(String text) {
        return sha1(text);
    }
}

package com.melverel.cloudoffice.Util;

import java.io.File;

/**
 * Digests for requests: hash() is the MD5 hex of a text (as the password fields are sent), sha1()
 * the SHA-1 hex of a file's content.
 */
public class HashUtil {

    public static String hash(String text) {
        return Md5Util.md5(text == null ? "" : text);
    }

    public static String sha1(File file) {
        return Utils.getFileHash(file);
    }
}

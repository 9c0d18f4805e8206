/*
 * Encrypts text to a hex string through DesCipher. Null and empty input come back unchanged, and
 * the cipher is never created for them.
 */
package com.melverel.cloudoffice.Util;

/**
 * 本地保存的敏感字段（密码、第三方 token）用 DES 加密成十六进制字符串，与 SecurePrefs 一致。
 */
public class EncryptUtil {

    private EncryptUtil() {
    }

    /**
     * 空串原样返回；加密失败时抛出异常
     */
    public static String encrypt(String plain) throws Exception {
        if (plain == null || plain.isEmpty()) {
            return plain;
        }
        return new DesCipher().encryptToHex(plain);
    }
}

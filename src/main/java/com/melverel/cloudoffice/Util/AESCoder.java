/*
 * Encrypts bytes or strings with AES through the JCA Cipher API. encryptString turns the raw bytes
 * of a string key into an AES key and calls the two-argument encrypt. That method fixes the
 * transformation and hands off to the three-argument form, which sets up a new Cipher and finishes
 * in a single doFinal call.
 */
package com.melverel.cloudoffice.Util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESCoder {

    /**
     * Uses the key bytes directly as AES key material, with no derivation; SecretKeySpec does not
     * check the length, so a wrong size only shows up later as InvalidKeyException from
     * cipher.init.
     */
    private static Key toSecretKey(byte[] key) {
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        return secretKey;
    }

    public static byte[] encrypt(byte[] data, Key key) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
            IllegalBlockSizeException, BadPaddingException {
        return encrypt(data, key, "AES/ECB/PKCS5Padding");
    }

    public static byte[] encrypt(byte[] data, Key key, String cipherAlgorithm) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // A new Cipher is made on each call, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance(cipherAlgorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static byte[] encryptString(String str, String key) {
        byte[] result = null;
        if (key != null) {
            // The check counts characters, but getBytes uses the default charset; a 16-character
            // ASCII key gives 16 bytes, which is AES-128. A null key or any other length returns
            // null.
            if (key.length() % 16 == 0) {
                Key aesKey = toSecretKey(key.getBytes());
                try {
                    result = encrypt(str.getBytes(), aesKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}

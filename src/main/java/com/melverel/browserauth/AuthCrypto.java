package com.melverel.browserauth;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes the data that the app and a browser hand each other through scheme URLs. With
 * encryption the text is AES-encrypted under a key made from the device id (MD5 of it), so only
 * this device can read it; the result is Base64 without padding or line breaks, safe in a URL.
 */
public final class AuthCrypto {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private AuthCrypto() {
    }

    public static String encrypt(String deviceId, String text, boolean useEncryption) throws GeneralSecurityException {
        byte[] data = text.getBytes(UTF8);
        if (useEncryption) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(deviceId));
            data = cipher.doFinal(data);
        }
        return Base64.encodeToString(data, FLAGS);
    }

    public static String decrypt(String deviceId, String text, boolean useEncryption) throws GeneralSecurityException {
        byte[] data = Base64.decode(text, FLAGS);
        if (useEncryption) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(deviceId));
            data = cipher.doFinal(data);
        }
        return new String(data, UTF8);
    }

    private static SecretKeySpec key(String deviceId) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest((deviceId == null ? "" : deviceId).getBytes(UTF8));
        return new SecretKeySpec(digest, "AES");
    }
}

/*
 * Encrypts and decrypts bytes and strings with DES, and converts ciphertext to and from lowercase
 * hex text. The constructor derives an 8-byte key from the given string and initialises one
 * encrypt Cipher and one decrypt Cipher, which every later call reuses. The no-argument
 * constructor uses the class default key. The string methods convert through the platform default
 * charset, so both sides must use the same charset.
 */
package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.security.Key;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/** 对称加密算法 */
public class DesCipher {
    /**
     * 二行制转字符串
     */
    public static String bytesToHex(byte[] b) {
        MethodBeat.i(89999);
        int iLen = b.length;
        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            // Bytes are signed, so negatives are shifted into 0..255: -1 becomes 255 and is
            // written ff. Values under 16 get a leading 0, so 10 is written 0a.
            int intTmp = b[i];
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }
            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        String result = sb.toString();
        MethodBeat.o(89999);
        return result;
    }

    /**
     * 将字符换转成二进制
     */
    public static byte[] hexToBytes(String strIn) {
        MethodBeat.i(90000);
        // Expects an even number of hex digits; each pair is parsed as one value, so ff parses to
        // 255 and narrows to the byte -1.
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;

        // 两个字符表示一个字节，所以字节数组长度是字符串长度除以 2
        byte[] arrOut = new byte[iLen / 2];
        for (int i = 0; i < iLen; i = i + 2) {
            String strTmp = new String(arrB, i, 2);
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
        }
        MethodBeat.o(90000);
        return arrOut;
    }

    private static String DEFAULT_KEY = "<des-default-key>";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DesCipher() {
        this(DEFAULT_KEY);
    }

    public DesCipher(String key) {
        MethodBeat.i(90001);
        try {
            // If key or cipher setup throws, the exception is only printed and both ciphers stay
            // null, so encrypt and decrypt then throw NullPointerException.
            Key k = toKey(key.getBytes());

            // Plain DES uses the provider's default mode and padding; data round-trips only when
            // the encrypting side uses the same setting.
            this.encryptCipher = Cipher.getInstance("DES");
            this.encryptCipher.init(Cipher.ENCRYPT_MODE, k);

            this.decryptCipher = Cipher.getInstance("DES");
            this.decryptCipher.init(Cipher.DECRYPT_MODE, k);

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(90001);
    }

    /**
     * 加密字节数组
     *
     * @param arrB 需加密的字节数组
     * @return 加密后的字节数组
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public byte[] encrypt(byte[] arrB) throws IllegalBlockSizeException, BadPaddingException {
        MethodBeat.i(90002);
        byte[] result = encryptCipher.doFinal(arrB);
        MethodBeat.o(90002);
        return result;
    }

    /**
     * 加密字符串
     *
     * @param strIn 需加密的字符串
     * @return 加密后的字符串
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public String encryptToHex(String strIn) throws IllegalBlockSizeException, BadPaddingException {
        MethodBeat.i(90003);
        String result = bytesToHex(encrypt(strIn.getBytes()));
        MethodBeat.o(90003);
        return result;
    }

    /**
     * 解密字节数组
     *
     * @param arrB 需解密的字节数组
     * @return 解密后的字节数组
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public byte[] decrypt(byte[] arrB) throws IllegalBlockSizeException, BadPaddingException {
        MethodBeat.i(90004);
        // BadPaddingException or IllegalBlockSizeException arises here when the input was not
        // produced with the same key and settings.
        byte[] result = decryptCipher.doFinal(arrB);
        MethodBeat.o(90004);
        return result;
    }

    /**
     * 解密字符串
     *
     * @param strIn 需解密的字符串
     * @return 解密后的字符串
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public String decryptFromHex(String strIn) throws IllegalBlockSizeException, BadPaddingException {
        MethodBeat.i(90005);
        String result = new String(decrypt(hexToBytes(strIn)));
        MethodBeat.o(90005);
        return result;
    }

    /**
     * 从字节数组中得到密钥
     *
     * @param arrBTmp 构成该字符串的字节数组
     * @return 生成的密钥
     */
    private Key toKey(byte[] arrBTmp) {
        MethodBeat.i(90006);
        byte[] arrB = new byte[8];// 创建一个空的8位字节数组（默认值为0）
        // Only the first 8 key bytes are used and shorter keys are padded with zeros, so keys that
        // share their first 8 bytes produce the same cipher.
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
            arrB[i] = arrBTmp[i];
        }
        Key key = new SecretKeySpec(arrB, "DES");
        MethodBeat.o(90006);
        return key;
    }
}

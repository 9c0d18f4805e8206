/*
 * Derives an AES key from mac and salt by repeated MD5, then decrypts cipherText, whose decoded
 * bytes hold a 16-byte IV ahead of CBC ciphertext. It returns the UTF-8 text, or null when
 * decryption fails. hexToBytes turns the final hex digest into key bytes, two characters per byte,
 * through hexPairToByte.
 */
package com.melverel.cloudoffice.support.notify;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.DecodeUtils;
import com.melverel.cloudoffice.Util.Md5Util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {
    public static String decrypt(String mac, String cipherText, String salt) {

        MethodBeat.i(91607);
        // 由 mac 的长度和字符值决定 MD5 迭代次数，迭代结果作为 AES 密钥
        int length = mac.length();
        for (char c : mac.toCharArray()) {
            length += c;
        }
        // Iterations stay in 256..511; for mac "ab", 2+97+98=197 gives 453 rounds after the first
        // hash.
        int iterations = 256 + length % 256;
        String keyStr = Md5Util.md5(mac + salt);
        for (int i = 0; i < iterations; i++) {
            keyStr = Md5Util.md5(keyStr + salt);
        }

        byte[] src = DecodeUtils.decode(cipherText);

        // 前 16 字节为 IV，其余为密文
        byte[] ivData = new byte[16];
        // The decoded input must hold at least 16 bytes; shorter input throws here, outside the
        // try.
        System.arraycopy(src, 0, ivData, 0, 16);

        byte[] realData = new byte[src.length - 16];
        System.arraycopy(src, 16, realData, 0, realData.length);

        IvParameterSpec iv = new IvParameterSpec(ivData);
        SecretKeySpec key = new SecretKeySpec(hexToBytes(keyStr), "AES");
        String result = null;
        try {
            // With NoPadding, realData must be a multiple of 16 bytes or doFinal throws, and no
            // padding bytes are stripped from the result.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            byte[] decryptData = cipher.doFinal(realData);

            result = new String(decryptData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(91607);
            return null;
        }
        MethodBeat.o(91607);
        return result;
    }

    public static byte[] hexToBytes(String hex) {

        MethodBeat.i(91608);
        // An odd trailing character is dropped.
        byte[] bte = new byte[hex.length() / 2];
        byte[] bts = hex.getBytes();
        for (int i = 0; i < bte.length; i++) {
            bte[i] = hexPairToByte(bts[2 * i], bts[2 * i + 1]);
        }
        MethodBeat.o(91608);
        return bte;
    }

    private static byte hexPairToByte(byte high, byte low) {

        MethodBeat.i(91609);
        byte b2 = Byte.decode("0x" + new String(new byte[]{high})).byteValue();
        b2 = (byte) (b2 << 4);
        byte b3 = Byte.decode("0x" + new String(new byte[]{low})).byteValue();
        // For 'a' and '3', 10 shifted left gives 0xA0, and XOR with 3 yields 0xA3.
        byte b4 = (byte) (b2 ^ b3);

        MethodBeat.o(91609);
        return b4;
    }


}

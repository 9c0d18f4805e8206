package com.alipay.crypto;

import com.alipay.common.util.StringUtil;
import com.tencent.matrix.trace.core.MethodBeat;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    private static String encodedKey;

    static {
        MethodBeat.i(9460);
        encodedKey = new String("");
        MethodBeat.o(9460);
    }

    // Keeps every fourth character of the encoded key
    public static String unscramble() {
        String stringBuilder;
        MethodBeat.i(9452);
        StringBuilder stringBuilder2 = new StringBuilder();
        int i = 0;
        while (true) {
            if (i >= AesCrypto.encodedKey.length() - 1) {
                break;
            }
            stringBuilder2.append(AesCrypto.encodedKey.charAt(i));
            i += 4;
        }
        stringBuilder = stringBuilder2.toString();

        MethodBeat.o(9452);
        return stringBuilder;
    }

    public static String encrypt(String password, String message) {
        MethodBeat.i(9453);
        String result;
        try {
            PBEKeySpec key = createKeySpec(password);
            byte[] bytes = message.getBytes();
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(key).getEncoded();
            SecretKeySpec sks = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(1, sks, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            // Output is the salt followed by the ciphertext
            byte[] salt = key.getSalt();
            ByteBuffer buffer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(bytes.length));
            buffer.put(salt);
            cipher.doFinal(ByteBuffer.wrap(bytes), buffer);
            result = toHex(buffer.array());
        } catch (Exception e) {
            String fallback;
            try {
                fallback = toHex(aesEncrypt(randomKey(password.getBytes()), message.getBytes()));
            } catch (Exception e2) {
                MethodBeat.o(9453);
                return null;
            }
            MethodBeat.o(9453);
            return fallback;
        }
        MethodBeat.o(9453);
        return result;
    }

    private static PBEKeySpec createKeySpec(String password) throws Exception {
        PBEKeySpec pBEKeySpec;
        MethodBeat.i(9457);
        Class<?> wrapperClass = Class.forName(new String(StringDecoder.decode("")));
        Object prng = wrapperClass.newInstance();
        byte[] salt = new byte[16];
        Method nextBytesMethod = wrapperClass.getMethod("nextBytes", new Class[]{salt.getClass()});
        nextBytesMethod.setAccessible(true);
        nextBytesMethod.invoke(prng, new Object[]{salt});
        pBEKeySpec = new PBEKeySpec(password.toCharArray(), salt, 10, 128);
        MethodBeat.o(9457);
        return pBEKeySpec;
    }

    private static byte[] randomKey(byte[] seed) throws Exception {
        byte[] encodedKey;
        MethodBeat.i(9455);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        Class<?> wrapperClass = Class.forName(new String(StringDecoder.decode("")));
        Object prng = wrapperClass.getMethod("getInstance", new Class[]{String.class, String.class}).invoke(null, new Object[]{"", "Crypto"});
        Method setSeedMethod = wrapperClass.getMethod("setSeed", new Class[]{seed.getClass()});
        setSeedMethod.setAccessible(true);
        setSeedMethod.invoke(prng, new Object[]{seed});
        KeyGenerator.class.getMethod("init", new Class[]{Integer.TYPE, wrapperClass}).invoke(keyGenerator, new Object[]{Integer.valueOf(128), prng});
        encodedKey = keyGenerator.generateKey().getEncoded();
        MethodBeat.o(9455);
        return encodedKey;
    }

    private static byte[] aesEncrypt(byte[] encodedKey, byte[] message) {
        byte[] enrypted;
        MethodBeat.i(9456);
        try {
            SecretKeySpec sks = new SecretKeySpec(encodedKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(1, sks, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            enrypted = cipher.doFinal(message);
        } catch (Throwable th) {
            MethodBeat.o(9456);
            return null;
        }
        MethodBeat.o(9456);
        return enrypted;
    }

    public static String decrypt(String password, String encryptedData) {
        String aString;
        MethodBeat.i(9454);
        try {
            PBEKeySpec key = createKeySpec(password);
            byte[] encrypted = fromHex(encryptedData);
            byte[] bytes = null;
            // The first 16 bytes are the salt
            if (encrypted.length > 16) {
                key = new PBEKeySpec(key.getPassword(), Arrays.copyOf(encrypted, 16), 10, 128);
                byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(key).getEncoded();
                SecretKeySpec sks = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(2, sks, new IvParameterSpec(new byte[cipher.getBlockSize()]));
                bytes = cipher.doFinal(encrypted, 16, encrypted.length - 16);
            }
            if (bytes == null) {
                Exception ex = new Exception();
                MethodBeat.o(9454);
                throw ex;
            }
            aString = new String(bytes);
            if (StringUtil.isPlainAscii(aString)) {
                MethodBeat.o(9454);
                return aString;
            }
        } catch (Exception e) {
        }
        // Fall back to a key generated with the password as seed
        try {
            byte[] seededKey = randomKey(password.getBytes());
            byte[] encrypted = fromHex(encryptedData);
            SecretKeySpec sks = new SecretKeySpec(seededKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, sks, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            byte[] decrypted = cipher.doFinal(encrypted);
            aString = new String(decrypted);
            if (StringUtil.isPlainAscii(aString)) {
                MethodBeat.o(9454);
                return aString;
            }
        } catch (Exception e2) {
        }
        MethodBeat.o(9454);
        return null;
    }

    private static String toHex(byte[] buf) {
        String str;
        MethodBeat.i(9459);
        if (buf == null) {
            str = "";
            MethodBeat.o(9459);
            return str;
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            result.append("0123456789ABCDEF".charAt((buf[i] >> 4) & 15)).append("0123456789ABCDEF".charAt(buf[i] & 15));
        }
        str = result.toString();
        MethodBeat.o(9459);
        return str;
    }

    private static byte[] fromHex(String hexString) {
        MethodBeat.i(9458);
        byte[] recoveredBytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < recoveredBytes.length; i++) {
            recoveredBytes[i] = Integer.valueOf(hexString.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        MethodBeat.o(9458);
        return recoveredBytes;
    }
}

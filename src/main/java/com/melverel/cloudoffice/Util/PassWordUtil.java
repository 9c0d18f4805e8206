/*
 * Reversibly encrypts a password string with PBEWithMD5AndDES and stores the ciphertext as a
 * lowercase hex string. encrypt and decrypt build the same key and parameters on every call (the
 * same passphrase, 8-byte salt and 1000 iterations), which is what lets decrypt undo encrypt.
 * Changing either side alone would make previously stored values impossible to decrypt. Text is
 * converted with the platform default charset in both directions.
 */
package com.melverel.cloudoffice.Util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PassWordUtil {

	public static String encrypt(String passWord)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		PBEKeySpec pbeKeySpec;
		PBEParameterSpec pbeParamSpec;
		SecretKeyFactory keyFac;
		pbeKeySpec = new PBEKeySpec("<PBE_PASSWORD>".toCharArray());
		keyFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
		SecretKey pbeKey = keyFac.generateSecret(pbeKeySpec);
		final byte[] SALT = { (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };
		pbeParamSpec = new PBEParameterSpec(SALT, 1000);
		Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
		pbeCipher.init(Cipher.ENCRYPT_MODE, pbeKey, pbeParamSpec);
		// A null password throws NullPointerException here; the bytes come from the platform
		// default charset.
		byte[] bbb = pbeCipher.doFinal(passWord.getBytes());

		return toHexString(bbb);
	}

	public static String decrypt(String passWord)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		PBEKeySpec pbeKeySpec;
		PBEParameterSpec pbeParamSpec;
		SecretKeyFactory keyFac;
		pbeKeySpec = new PBEKeySpec("<PBE_PASSWORD>".toCharArray());
		keyFac = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
		SecretKey pbeKey = keyFac.generateSecret(pbeKeySpec);
		final byte[] SALT = { (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };
		pbeParamSpec = new PBEParameterSpec(SALT, 1000);
		Cipher pbeCipher = Cipher.getInstance("PBEWithMD5AndDES");
		pbeCipher.init(Cipher.DECRYPT_MODE, pbeKey, pbeParamSpec);
		// hexToBytes upper-cases its input, so hex in either case is accepted.
		byte[] bbb = pbeCipher.doFinal(hexToBytes(passWord));

		return new String(bbb);
	}

	// 字节转十六进制字符串
	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder("");
		// Null or empty input returns null, not "". Each byte is masked to 0..255 and padded to
		// two lowercase digits; e.g. 0x0A gives "0a" and (byte)-1 gives "ff".
		if (b == null || b.length <= 0)
			return null;
		for (int i = 0; i < b.length; i++) {
			int v = b[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				sb.append(0);
			}
			sb.append(hv);
		}
		return sb.toString();
	}

	// 十六进制字符串转字节
	public static byte[] hexToBytes(String source) {
		byte[] result = null;
		if (source != null && (!source.equals(""))) {
			String hexString = source.toUpperCase();
			// Each pair of characters makes one byte and a trailing odd character is dropped; e.g.
			// "ABC" gives one byte 0xAB. Null or empty input returns null.
			int blen = hexString.length() / 2;
			char[] hexChars = hexString.toCharArray();
			result = new byte[blen];
			for (int i = 0; i < blen; i++) {
				int pos = i * 2;
				result[i] = (byte) (hexCharToByte(hexChars[pos]) << 4 | hexCharToByte(hexChars[pos + 1]));
			}
		}

		return result;
	}

	private static byte hexCharToByte(char c) {
		String allChar = "0123456789ABCDEF";
		// Gives 0..15 for an upper-case hex digit, which is why hexToBytes upper-cases first.
		return (byte) allChar.indexOf(c);
	}
}

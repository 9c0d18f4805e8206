package com.melverel.cloudoffice.Download.New.digest;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件校验工具类
 */

public class FileHasher {

    /**
     * Lowercase nibble-to-character table used by toHex; index 0..15 maps to one hex digit.
     */
    public static char[] hexDigits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * 计算文件的MD5值
     */
    public static String md5(String filePath) {
        MethodBeat.i(91960);
        // Returns null when the file cannot be opened or read; callers must handle that.
        String digestFile = digestFile(filePath, "MD5");
        MethodBeat.o(91960);
        return digestFile;
    }

    /**
     * 计算文件的SHA1值
     */
    public static String sha1(String filePath) {
        MethodBeat.i(91961);
        String digestFile = digestFile(filePath, "SHA1");
        MethodBeat.o(91961);
        return digestFile;
    }

    /**
     * 对文件进行MD5/SHA1计算
     *
     * @param algorithm （MD5/SHA1）
     */
    private static String digestFile(String filePath, String algorithm) {
        // Any exception, including an unknown algorithm name, is swallowed and turns into a null
        // result.
        MethodBeat.i(91962);
        try {
            InputStream is = new FileInputStream(filePath);
            // Reads in 10240-byte chunks so large files are never loaded into memory at once.
            byte[] buffer = new byte[10240];
            int len = 0;
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // read returns -1 at end of file; a 0-byte read also ends the loop.
            while ((len = is.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            is.close();

            // An empty file still yields the digest of no input, not null.
            String value = toHex(digest.digest());
            MethodBeat.o(91962);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91962);
        return null;
    }

    /**
     * Two characters per byte, high nibble first; a 20-byte SHA1 gives 40 characters, and an empty
     * array gives "".
     */
    public static String toHex(byte[] bytes) {
        MethodBeat.i(91963);
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf0 before the shift keeps negative bytes in range, so 0xAB gives 'a'
            // then 'b'.
            ret.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);
            ret.append(hexDigits[bytes[i] & 0xf]);
        }
        String sb = ret.toString();
        MethodBeat.o(91963);
        return sb;
    }

    /**
     * 获得文件头的sha1值.
     */
    public static String sha1Head(String filePath, int length) {
        // Hashes exactly length bytes; a file shorter than that is padded with the zero bytes left
        // in the buffer.
        MethodBeat.i(91964);
        try {
            InputStream is = new FileInputStream(filePath);
            byte[] buffer = new byte[length];
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // One read call may fill less than the buffer, leaving the rest zero.
            is.read(buffer);
            digest.update(buffer);
            is.close();

            String value = toHex(digest.digest());
            MethodBeat.o(91964);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91964);
        return null;
    }

    /**
     * Returns "-1" when the item stops running mid-read, null on error, otherwise the hex digest.
     */
    private static String digestFileCancellable(String filePath, String algorithm, MessageItem mMessageItem) {
        MethodBeat.i(91965);
        try {
            InputStream is = new FileInputStream(filePath);
            byte[] buffer = new byte[10240];
            int len = 0;
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            try {
                while ((len = is.read(buffer)) > 0) {
                    digest.update(buffer, 0, len);
                    // Checked after each chunk, so cancellation is noticed within one 10240-byte
                    // read.
                    if (!mMessageItem.isRunning()) {
                        MethodBeat.o(91965);
                        return "-1"; //任务被取消
                    }
                }
                is.close();

                String value = toHex(digest.digest());
                MethodBeat.o(91965);
                return value;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91965);
        return null;
    }

    public static String sha1Cancellable(String filePath, MessageItem mMessageItem) {
        MethodBeat.i(91966);
        String result = digestFileCancellable(filePath, "SHA1", mMessageItem);
        MethodBeat.o(91966);
        return result;
    }
}

package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 利用MD5进行加密
     *
     * @param str
     *            待加密的字符串
     * @return 加密后的字符串
     */
    public static String md5(String str) {
        MethodBeat.i(89091);
        String result = digest(str, "md5");
        MethodBeat.o(89091);
        return result;
    }


    /**
     * 按指定算法计算摘要，算法为空时使用md5
     *
     * @param str
     *            待加密的字符串
     * @return 加密后的字符串
     */
    private static String digest(String str, String algorithm) {
        MethodBeat.i(89092);

        if (str == null) {
            IllegalArgumentException e = new IllegalArgumentException("请输入要加密的内容");
            MethodBeat.o(89092);
            throw e;
        }

        // A null or blank algorithm name falls back to md5.
        if (algorithm == null || "".equals(algorithm.trim()))
            algorithm = "md5";

        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            // The input is hashed as its UTF-8 bytes, so the same text always gives the same
            // digest on any platform.
            md.update(str.getBytes("UTF8"));
            String result = toHexString(md.digest());
            MethodBeat.o(89092);
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        MethodBeat.o(89092);
        // A missing algorithm or encoding is only logged, and the caller gets null instead of a
        // digest.
        return null;
    }

    /**
     * 转换字节数组为16进制字串
     */
    private static String toHexString(byte[] sign) {
        MethodBeat.i(89093);
        StringBuffer ff = new StringBuffer();
        for (int j = 0; j < sign.length; j++) {
            // Adding 0x100 forces three hex digits, and dropping the first keeps a zero-padded
            // pair. For example, byte 0x0A gives "10a", which becomes "0a". The output is
            // lowercase, two characters per byte; an MD5 digest gives 32.
            ff.append(Integer.toHexString(0x0100 + (sign[j] & 0x00FF))
                    .substring(1, 3));
        }
        String result = ff.toString();
        MethodBeat.o(89093);
        return result;
    }
}

package com.alipay.crypto;

import com.alipay.common.util.StringUtil;
import com.tencent.matrix.trace.core.MethodBeat;

import java.security.MessageDigest;

public final class Sha1Utils {
    public static String sha1(String source) {
        MethodBeat.i(9461);
        String sigString;
        try {
            if (StringUtil.isBlank(source)) {
                MethodBeat.o(9461);
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(source.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                builder.append(String.format("", new Object[]{Byte.valueOf(digest[i])}));
            }
            sigString = builder.toString();
        } catch (Exception ex) {
            MethodBeat.o(9461);
            return null;
        }
        MethodBeat.o(9461);
        return sigString;
    }
}

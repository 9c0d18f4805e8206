package com.alipay.storage;

import android.content.Context;

import com.alipay.common.util.StringUtil;
import com.alipay.crypto.AesCrypto;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Map;

public class SecurePrefs {
    public static String getSecureString(Context context, String fileName, String key) {
        MethodBeat.i(9388);
        synchronized (SecurePrefs.class) {
            if (context == null) {
                MethodBeat.o(9388);
                return null;
            } else if (StringUtil.isBlank(fileName)) {
                MethodBeat.o(9388);
                return null;
            } else if (StringUtil.isBlank(key)) {
                MethodBeat.o(9388);
                return null;
            } else {
                try {
                    String string = SharedPrefs.getString(context, fileName, key, "");
                    if (StringUtil.isBlank(string)) {
                        MethodBeat.o(9388);
                        return null;
                    }
                    String decrypt = AesCrypto.decrypt(AesCrypto.unscramble(), string);
                    MethodBeat.o(9388);
                    return decrypt;
                } catch (Throwable th2) {
                    MethodBeat.o(9388);
                    return null;
                }
            }
        }
    }

    public static void putSecureString(Context context, String fileName, String key, String value) {
        MethodBeat.i(9389);
        synchronized (SecurePrefs.class) {
            if (StringUtil.isBlank(fileName)) {
                MethodBeat.o(9389);
            } else if (StringUtil.isBlank(key)) {
                MethodBeat.o(9389);
            } else if (context == null) {
                MethodBeat.o(9389);
            } else {
                try {
                    String encrypt = AesCrypto.encrypt(AesCrypto.unscramble(), value);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(key, encrypt);
                    SharedPrefs.putAll(context, fileName, hashMap);
                } catch (Throwable th) {
                }
                MethodBeat.o(9389);
            }
        }
    }
}

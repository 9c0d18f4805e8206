package com.alipay.storage;

import android.content.Context;

import com.alipay.common.util.StringUtil;
import com.alipay.crypto.AesCrypto;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Map;

public final class PrefsWriter {
    public static synchronized void putEncrypted(Context context, String configName, String key, String confValue) {
        MethodBeat.i(9390);
        if (StringUtil.isBlank(configName)) {
            MethodBeat.o(9390);
        } else if (StringUtil.isBlank(key)) {
            MethodBeat.o(9390);
        } else if (context == null) {
            MethodBeat.o(9390);
        } else {
            try {
                String encrypt = AesCrypto.encrypt(AesCrypto.unscramble(), confValue);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(key, encrypt);
                SharedPrefs.putAll(context, configName, hashMap);
            } catch (Throwable th) {
            } finally {
                MethodBeat.o(9390);
            }
        }
    }
}

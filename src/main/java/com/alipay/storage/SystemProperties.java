package com.alipay.storage;

import com.tencent.matrix.trace.core.MethodBeat;

public final class SystemProperties {
    public static String clearProperty(String configName) {
        MethodBeat.i(9387);
        try {
            System.clearProperty(configName);
        } catch (Throwable th) {
        }
        String result = "";
        MethodBeat.o(9387);
        return result;
    }
}

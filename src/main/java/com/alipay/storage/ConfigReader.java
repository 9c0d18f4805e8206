package com.alipay.storage;

import com.alipay.common.util.StringUtil;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;

public final class ConfigReader {
    public static String readConfig(String configName) {
        MethodBeat.i(9391);
        String clearProperty = "";
        try {
            clearProperty = SystemProperties.clearProperty(configName);
        } catch (Throwable th) {
        }
        if (StringUtil.isBlank(clearProperty)) {
            clearProperty = ExternalStorage.deleteExternalFile(".SystemConfig" + File.separator + configName);
        }
        MethodBeat.o(9391);
        return clearProperty;
    }
}

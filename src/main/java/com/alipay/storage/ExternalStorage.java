package com.alipay.storage;

import android.os.Environment;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;

public final class ExternalStorage {
    public static String deleteExternalFile(String configName) {
        MethodBeat.i(9392);
        try {
            if (isExternalStorageMounted()) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), configName);
                if (file.exists()) {
                    file.delete();
                    MethodBeat.o(9392);
                    return "";
                }
            }
        } catch (Exception e) {
        }
        MethodBeat.o(9392);
        return null;
    }

    public static boolean isExternalStorageMounted() {
        MethodBeat.i(9393);
        String externalStorageState = Environment.getExternalStorageState();
        boolean z = false;
        if (!(externalStorageState == null || externalStorageState.length() <= 0 || (!externalStorageState.equals("mounted") && !externalStorageState.equals("mounted_ro")) || Environment.getExternalStorageDirectory() == null)) {
            z = true;
        }
        MethodBeat.o(9393);
        return z;
    }
}

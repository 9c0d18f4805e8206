package com.alipay.device;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

public final class AppVersion {
    private static AppVersion instance;

    static {
        MethodBeat.i(9402);
        instance = new AppVersion();
        MethodBeat.o(9402);
    }

    private AppVersion() {
    }

    public static AppVersion getInstance() {
        return instance;
    }

    public static String getVersionName(Context context) {
        String versionName;
        MethodBeat.i(9401);
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16).versionName;
            MethodBeat.o(9401);
            return versionName;
        } catch (Exception e) {
            versionName = "0.0.0";
            MethodBeat.o(9401);
            return versionName;
        }
    }
}

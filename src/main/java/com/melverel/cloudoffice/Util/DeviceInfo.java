package com.melverel.cloudoffice.Util;

import android.os.Build;

import com.tencent.matrix.trace.core.MethodBeat;

import java.io.IOException;

public class DeviceInfo {
    private static DeviceInfo instance;

    /**
     * Lazily created singleton; the lock is taken only while instance is still null.
     */
    public static DeviceInfo getInstance() {
        MethodBeat.i(90449);
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        DeviceInfo deviceInfo = instance;
        MethodBeat.o(90449);
        return deviceInfo;
    }

    /**
     * True if any one of the three MIUI build properties exists. A read failure gives false rather
     * than an exception.
     */
    public boolean isMiui() {
        MethodBeat.i(90450);
        boolean rst = false;
        try {
            BuildPropReader buildPropReader = BuildPropReader.getInstance();
            if (buildPropReader.readProperty("ro.miui.ui.version.code", null) != null
                    || buildPropReader.readProperty("ro.miui.ui.version.name", null) != null
                    || buildPropReader.readProperty("ro.miui.internal.storage", null) != null) {
                rst = true;
            }
        } catch (IOException e) {
            MethodBeat.o(90450);
            return false;
        }
        MethodBeat.o(90450);
        return rst;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Both checks are case-sensitive substring matches on the build brand and model.
     */
    public static boolean isVivoY83() {
        MethodBeat.i(90451);
        if (getBrand().contains("vivo") && getModel().contains("Y83A")) {
            MethodBeat.o(90451);
            return true;
        }
        MethodBeat.o(90451);
        return false;
    }
}

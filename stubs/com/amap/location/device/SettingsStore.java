/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The settings the statistics collector reads: mode, app name and key, token, device id.
 */
package com.amap.location.device;

public final class SettingsStore {

    private static byte mode;
    private static String appName;
    private static String appKey;
    private static String token;
    private static String deviceId;

    private SettingsStore() {
    }

    public static synchronized void setMode(byte value) {
        mode = value;
    }

    public static synchronized void setAppName(String value) {
        appName = value;
    }

    public static synchronized void setAppKey(String value) {
        appKey = value;
    }

    public static synchronized void setToken(String value) {
        token = value;
    }

    public static synchronized void setDeviceId(String value) {
        deviceId = value;
    }
}

package com.melverel.cloudoffice.Util;

import android.os.Build;

/**
 * Describes this client to the server: app version, system version and device model.
 */
public class ClientInfo {
    public static final String APP_VERSION = "26.0.0";

    public static String getClientTag() {
        return "cloudoffice/" + APP_VERSION + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}

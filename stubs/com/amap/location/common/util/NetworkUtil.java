/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The kind of network: 0 none, 1 mobile, 2 Wi-Fi (a higher number is a better network).
 */
package com.amap.location.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    public static final int NONE = 0;
    public static final int MOBILE = 1;
    public static final int WIFI = 2;

    private NetworkUtil() {
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}

package com.melverel.cloudoffice.Util;

import android.content.Context;

/**
 * The network check of NetworkUtils under the name some screens use.
 */
public class ConnectivityUtils {

    public static boolean isAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}

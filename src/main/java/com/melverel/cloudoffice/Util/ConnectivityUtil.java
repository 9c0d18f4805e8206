package com.melverel.cloudoffice.Util;

import android.content.Context;

/**
 * The network check of NetworkUtils under the name the chat screens use.
 */
public class ConnectivityUtil {

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}

package com.melverel.cloudoffice.Download.New.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the transfer screens kept in their own preferences file.
 */
public class DownloadPrefs {
    private static final String PREFS_NAME = "download_prefs";
    private static final String KEY_TIP_SHOWN = "tip_shown";

    /**
     * True the first time it is asked: the tip is shown once, then marked as shown.
     */
    public static boolean shouldShowTip(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_TIP_SHOWN, false)) {
            return false;
        }
        prefs.edit().putBoolean(KEY_TIP_SHOWN, true).apply();
        return true;
    }
}

package com.melverel.cloudoffice.Util;

import android.content.Context;

import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Whether pictures are loaded in their original size: the user's choice, on Wi-Fi only.
 */
public class PicLoadSettings {

    public static boolean isLoadOriginal(Context context) {
        return SettingManager.getInstance().getGlobalSettings().isOriginCheck() && NetworkUtils.isWifi(context);
    }
}

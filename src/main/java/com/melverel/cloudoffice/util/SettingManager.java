package com.melverel.cloudoffice.util;

/**
 * The settings of the app (Util.config.SettingManager) under the name its importers use here.
 */
public class SettingManager {

    public static com.melverel.cloudoffice.Util.config.SettingManager getInstance() {
        return com.melverel.cloudoffice.Util.config.SettingManager.getInstance();
    }
}

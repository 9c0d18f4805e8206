package com.melverel.cloudoffice.Util.setting;

/**
 * The settings of the app (Util.config.SettingManager) under the name its importers use here.
 */
public class SettingManager {

    public static com.melverel.cloudoffice.Util.config.SettingManager getInstance() {
        return com.melverel.cloudoffice.Util.config.SettingManager.getInstance();
    }
}

package com.melverel.cloudoffice.Util.config;

/**
 * The app's settings (SettingManager) under the name some loaders use.
 */
public class AppConfig {

    public static SettingManager getInstance() {
        return SettingManager.getInstance();
    }
}

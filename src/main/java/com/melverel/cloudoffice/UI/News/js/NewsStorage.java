package com.melverel.cloudoffice.UI.News.js;

import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * A thin static wrapper, so every news key and value goes to the same settings store.
 */
public class NewsStorage {
    public static void saveValue(String key, String value) {
        SettingManager.getInstance().getNewsSettings().setLastNewsIds(key, value);
    }

    /**
     * Whatever the settings store returns for an unknown key is returned unchanged.
     */
    public static String loadValue(String key) {
        return SettingManager.getInstance().getNewsSettings().getLastNewsIds(key);
    }
}

package com.melverel.cloudoffice.prefs;

import android.content.Context;

import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 存储设置项辅助类
 */

public class SettingsStore {

    /**
     * Each call builds a new instance. All instances share the same contact settings from
     * SettingManager.
     */
    public static SettingsStore create(Context context) {
        return new SettingsStore(context);
    }

    private Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    /**
     * Returns the result of the contact settings put for this key and user code.
     */
    public boolean verifyAndPut(String key, String userCode, String plainText) {
        return SettingManager.getInstance().getContactSettings().putString(key, userCode, plainText);
    }

    public String getString(String key, String userCode) {
        return SettingManager.getInstance().getContactSettings().getString(key, userCode);
    }

    public boolean hasFlag(String key, String userCode) {
        return SettingManager.getInstance().getContactSettings().hasFlag(key, userCode);
    }

    public boolean putIntSetting(String key, String userCode, int time) {
        return SettingManager.getInstance().getContactSettings().putInt(key, userCode, time);
    }

    public int getIntSetting(String key, String userCode) {
        return SettingManager.getInstance().getContactSettings().getInt(key, userCode);
    }

    /**
     * Writes the store version 618, so needsUpgrade() returns false afterwards.
     */
    public void resetSettings() {
        SettingManager.getInstance().getContactSettings().setVersion(618);
    }

    /**
     * This is true whenever the stored version differs from 618, including when no version has
     * been stored yet.
     */
    public boolean needsUpgrade() {
        return 618 != SettingManager.getInstance().getContactSettings().getVersion();
    }

    /**
     * Takes userCode before key, the reverse of the order the other methods in this class use.
     */
    public void removeSetting(String userCode, String key) {
        SettingManager.getInstance().getContactSettings().remove(userCode, key);
    }

    public String getDefaultString(String userCode) {
        return SettingManager.getInstance().getContactSettings().getDefaultString(userCode);
    }
}

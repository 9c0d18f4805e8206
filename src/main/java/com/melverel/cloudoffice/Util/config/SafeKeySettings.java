package com.melverel.cloudoffice.Util.config;

import com.melverel.cloudoffice.UI.diary.events.EventPoster;

public class SafeKeySettings extends PreferenceStore {

    /**
     * Package-visible static section names.
     */
    static String[] sectionKeys= new String[]{"chat", "diary", "salary", "recycle"};

    public SafeKeySettings(String settingsNamespace) {
        super(settingsNamespace);
    }

    public void setSectionEnabled(String key, boolean enable) {
        // No commit or apply here, so this write stays pending until a later commit on the same
        // editor.
        editor.putBoolean(isAdminOf(key), enable);
    }

    public void setSectionEnabledWithValue(String key, String value, boolean enable) {
        editor.putBoolean(isAdminOf(key), enable);
        editor.putString(isAdminOf(key + "_" + "s"), value).commit();
    }

    public static void clearSafeKey() {
        if (SettingManager.getInstance().getDiarySettings().getInstance() != null && !"".equals(SettingManager.getInstance().getDiarySettings().getInstance())) {
            SettingManager.getInstance().getDiarySettings().hasAccount("");
            SettingManager.getInstance().getDiarySettings().getCurrentUid();
        }
        EventPoster.postListRefresh();
    }
}

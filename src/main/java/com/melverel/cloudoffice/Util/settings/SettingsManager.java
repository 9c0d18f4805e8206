package com.melverel.cloudoffice.Util.settings;

import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.config.SettingsPrefs;

/**
 * The debug settings screen's way to the app's settings.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** The server and debugging switches. */
    public SettingsPrefs getDebugConfig() {
        return SettingManager.getInstance().getConfigureSettings();
    }
}

package com.melverel.cloudoffice.UI.File.utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Static access to the file section of SettingManager; all three methods go to the same store.
 */
public class GlobalSettingsHelper {
    public static void putSettingLong(String key, long value) {
        MethodBeat.i(48612);
        SettingManager.getInstance().getFileSettings().putLong(key, value);
        MethodBeat.o(48612);
    }

    public static long getSettingLong(String key, long defaultValue) {
        MethodBeat.i(48613);
        long value = SettingManager.getInstance().getFileSettings().getLong(key, defaultValue);
        MethodBeat.o(48613);
        return value;
    }

    /**
     * Takes no default; the fallback for a missing key is whatever getBoolean(key) returns.
     */
    public static boolean getSettingBoolean(String key) {
        MethodBeat.i(48614);
        boolean value = SettingManager.getInstance().getFileSettings().getDisplayNameFor(key);
        MethodBeat.o(48614);
        return value;
    }
}

package com.melverel.cloudoffice.UI.File.video.settings;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Reads and writes the hardware flag kept in the file settings held by SettingManager.
 */
public class SmallWindowPermission {

    public static boolean isHardwareEnabled() {
        MethodBeat.i(46714);
        boolean isOpen = SettingManager.getInstance().getFileSettings().getCurrentContact();
        MethodBeat.o(46714);
        return isOpen;
    }

    /**
     * Returns whatever the settings store reports for saving the flag.
     */
    public static boolean setHardwareEnabled(boolean permission) {
        MethodBeat.i(46715);
        boolean successfully = SettingManager.getInstance().getFileSettings().setFirstClickSmallVideo(permission);
        MethodBeat.o(46715);
        return successfully;
    }
}

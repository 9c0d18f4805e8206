package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The brightness of an activity's window (0..1), falling back to the system brightness.
 */
public class ScreenBrightness {

    /** The system screen brightness as 0..1. */
    public static float getCurrentBrightness(Activity activity) {
        try {
            int value = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            return value / 255f;
        } catch (Settings.SettingNotFoundException e) {
            return 0.5f;
        }
    }

    /** The window's own brightness, or the system one when the window follows it. */
    public static float getWindowBrightness(Activity activity) {
        float value = activity.getWindow().getAttributes().screenBrightness;
        return value < 0 ? getCurrentBrightness(activity) : value;
    }

    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness));
        activity.getWindow().setAttributes(lp);
    }
}

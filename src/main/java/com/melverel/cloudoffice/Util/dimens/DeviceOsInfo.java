package com.melverel.cloudoffice.Util.dimens;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * Facts about the device: model, system version, a device id, and whether a navigation bar takes
 * part of the screen.
 */
public class DeviceOsInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceMode() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        return DisplayUtil.getUniqueDeviceId(YYWCloudOfficeApplication.getInstance());
    }

    public static boolean isModel(String model) {
        return Build.MODEL != null && Build.MODEL.equalsIgnoreCase(model);
    }

    /** True when the visible screen is smaller than the real one by a navigation bar. */
    public static boolean isNavigationBarShown(Activity activity) {
        if (activity == null || activity.getWindowManager() == null) {
            return false;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}

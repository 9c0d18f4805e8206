/*
 * Static size helpers that read the context's resources; screen width and height come from the
 * display metrics, in pixels.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 导航栏高度（像素），系统没有该尺寸时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        // Looks the system dimension up by name; getIdentifier returns 0 when the dimension does
        // not exist, which gives 0 here.
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

package com.melverel.cloudoffice.Util;

import android.content.Context;

/**
 * The theme colours of ThemeDrawableUtils: the main one and its darker and lighter variants.
 */
public class ThemeColorUtils {

    public static int getThemeColor(Context context) {
        return ThemeDrawableUtils.themePrimaryColor(context);
    }

    public static int getThemeDarkColor(Context context) {
        return DisplayUtil.shadeColor(getThemeColor(context), 0.8f);
    }

    /** The theme colour at 20% opacity. */
    public static int getThemeLightColor(Context context) {
        return (getThemeColor(context) & 0x00ffffff) | 0x33000000;
    }
}

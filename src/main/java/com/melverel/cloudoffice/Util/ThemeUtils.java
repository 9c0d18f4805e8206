package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The theme colour helpers of ThemeDrawableUtils under the name its importers use.
 */
public class ThemeUtils extends ThemeDrawableUtils {

    /** A copy of drawable tinted with the theme colour. */
    public static Drawable tintDrawable(Context context, Drawable drawable) {
        return tintWithThemeColor(context, drawable);
    }

    public static int getThemeColor(Context context) {
        return themePrimaryColor(context);
    }
}

/*
 * Loads drawables and recolours them with the current theme's colour. getThemeColor resolves a
 * theme attribute to a colour resource, and tint applies that colour to the drawable as an
 * SRC_ATOP colour filter.
 */
package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.melverel.cloudoffice.R;

/**
 * Drawable相关
 */
public class DrawableUtil {

    public static Drawable getTintedDrawable(Context context, int resId) {
        Resources res = context.getResources();
        Drawable drawable = res.getDrawable(resId);
        return tint(context, drawable);
    }

    public static Drawable tint(Context context, Drawable drawable) {
        int color = getThemeColor(context);
        // Changes the drawable passed in and returns that same instance; SRC_ATOP keeps the
        // drawable's alpha and paints the colour over its visible pixels.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    public static int getThemeColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.yyw_theme_color, typedValue, true);
        // Relies on resourceId, so the attribute must point to a colour resource; a literal colour
        // value leaves resourceId at 0.
        return context.getResources().getColor(typedValue.resourceId);
    }
}

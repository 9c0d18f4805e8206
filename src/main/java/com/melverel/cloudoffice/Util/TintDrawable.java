/*
 * Builds a state-list icon from one drawable resource by tinting three separate copies of it:
 * darkColor while pressed, lightColor while disabled and color in every other state.
 */
package com.melverel.cloudoffice.Util;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 按主题色着色的图标：按下时用深色，不可用时用浅色，其余状态用主题色。
 */
public class TintDrawable extends StateListDrawable {

    public TintDrawable(Resources resources, int drawableRes, int color, int lightColor, int darkColor) {
        // States are matched in the order they are added, so a pressed view shows the dark copy
        // even when it is also disabled, and the empty catch-all set must stay last.
        addState(new int[]{android.R.attr.state_pressed}, tint(resources, drawableRes, darkColor));
        addState(new int[]{-android.R.attr.state_enabled}, tint(resources, drawableRes, lightColor));
        addState(new int[0], tint(resources, drawableRes, color));
    }

    private static Drawable tint(Resources resources, int drawableRes, int color) {
        // mutate() keeps each copy's colour filter from changing the other copies loaded from the
        // same resource; SRC_IN keeps the icon's shape and fills it with the colour.
        Drawable drawable = resources.getDrawable(drawableRes).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}

package com.melverel.calendar.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Image button that puts the theme's selectable item background behind its image and dims itself
 * when disabled.
 */
class SelectableImageView extends ImageView {

    public SelectableImageView(Context context) {
        this(context, null);
    }

    public SelectableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(30906);
        setBackgroundResource(resolveBackground(context));
        MethodBeat.o(30906);
    }

    /**
     * Tints the drawn image only; the background is left as it is.
     */
    public void setTint(int color) {
        MethodBeat.i(30907);
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        MethodBeat.o(30907);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodBeat.i(30908);
        super.setEnabled(enabled);
        // Disabled buttons stay visible but faded to 10% opacity.
        setAlpha(enabled ? 1 : 0.1f);
        MethodBeat.o(30908);
    }

    /**
     * Returns the resource id behind the theme's selectable background, preferring a borderless
     * ripple attribute declared in the app package, then the framework one on API 21 and later,
     * else the plain bordered one.
     */
    private static int resolveBackground(Context context) {
        MethodBeat.i(30909);
        Resources res = context.getResources();
        int background = res.getIdentifier("selectableItemBackgroundBorderless", "attr", context.getPackageName());
        if (background == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                background = android.R.attr.selectableItemBackgroundBorderless;
            } else {
                background = android.R.attr.selectableItemBackground;
            }
        }
        TypedValue value = new TypedValue();
        // If the theme does not define the attribute, resourceId stays 0, which clears the
        // background.
        context.getTheme().resolveAttribute(background, value, true);
        int selectableItemBackgroundResId = value.resourceId;
        MethodBeat.o(30909);
        return selectableItemBackgroundResId;
    }

}

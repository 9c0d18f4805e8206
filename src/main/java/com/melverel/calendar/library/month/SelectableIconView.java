package com.melverel.calendar.library.month;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.tencent.matrix.trace.core.MethodBeat;

class SelectableIconView extends ImageView {

    public SelectableIconView(Context context) {
        this(context, null);
    }

    public SelectableIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(31218);
        setBackgroundResource(resolveSelectableBackground(context));
        MethodBeat.o(31218);
    }

    public void setIconTint(@ColorInt int tint) {
        MethodBeat.i(31219);
        // SRC_ATOP tints only the icon's drawn pixels and keeps their alpha.
        setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
        MethodBeat.o(31219);
    }

    @Override
    public void setEnabled(boolean enabled) {
        MethodBeat.i(31220);
        super.setEnabled(enabled);
        // A disabled icon drops to 10% opacity.
        setAlpha(enabled ? 1.0f : 0.10f);
        MethodBeat.o(31220);
    }

    private static int resolveSelectableBackground(Context context) {
        MethodBeat.i(31221);
        // First looks for an attr of this name defined in the app's package, and falls back to the
        // platform attr; the borderless variant exists only from API 21.
        int attr = context.getResources()
                .getIdentifier("selectableItemBackgroundBorderless", "attr", context.getPackageName());
        if (attr == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                attr = android.R.attr.selectableItemBackgroundBorderless;
            } else {
                attr = android.R.attr.selectableItemBackground;
            }
        }

        TypedValue typedValue = new TypedValue();
        // When the attr does not resolve, resourceId stays 0, and setBackgroundResource(0) leaves
        // no background.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        int i = typedValue.resourceId;
        MethodBeat.o(31221);
        return i;
    }
}

/*
 * Makes a FrameLayout clickable and sets a ripple as its foreground, so the ripple draws over the
 * children and they need no background of their own. Both shorter constructors chain to the
 * three-argument one, so every instance gets the same setup.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows a ripple over its content when touched, and is clickable.
 */
public class MaterialRippleLayout extends FrameLayout {
    /**
     * ARGB colour with alpha 0x33 (51 of 255, about 20%). It is read only once, when the
     * constructor calls applyRipple.
     */
    private int rippleColor = 0x33000000;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        applyRipple();
    }

    private void applyRipple() {
        // Content is null, so the ripple shows only while pressed. The opaque ColorDrawable is the
        // mask: only its alpha counts, and it keeps the ripple inside the view's bounds.
        setForeground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(0xffffffff)));
    }
}

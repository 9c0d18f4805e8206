/*
 * Gives the touch ripple and clickability of MaterialRippleLayout under a separate type name, so
 * layouts can use it. Each constructor only passes its arguments to the matching
 * MaterialRippleLayout constructor.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list item with the touch ripple of MaterialRippleLayout.
 */
public class MaterialRippleItem extends MaterialRippleLayout {

    public MaterialRippleItem(Context context) {
        super(context);
    }

    public MaterialRippleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRippleItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

package com.melverel.cloudoffice.UI.Task.Util;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * 实现图片点击监听
 */
public abstract class ClickableImageSpan extends ImageSpan {

    /**
     * Subclasses supply onClick; ClickableMovementMethod calls it when a touch is released over
     * the span.
     */
    public ClickableImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public abstract void onClick(View view);
}

package com.melverel.cloudoffice.UI.Task.entity;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * Image span that SpanLinkMovementMethod can dispatch taps to, the same way as a ClickableSpan.
 */
public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public abstract void onClick(View widget);
}

package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view whose text size shrinks (AutofitHelper) until the text fits its width.
 */
public class AutoResizeTextView extends androidx.appcompat.widget.AppCompatTextView {
    private AutofitHelper helper;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helper = AutofitHelper.attach(this, attrs, defStyle);
    }
}

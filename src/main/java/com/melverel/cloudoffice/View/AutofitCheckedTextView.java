package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view whose text size shrinks (AutofitHelper) until the text fits its width.
 */
public class AutofitCheckedTextView extends androidx.appcompat.widget.AppCompatCheckedTextView {
    private AutofitHelper helper;

    public AutofitCheckedTextView(Context context) {
        this(context, null);
    }

    public AutofitCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helper = AutofitHelper.attach(this, attrs, defStyle);
    }
}

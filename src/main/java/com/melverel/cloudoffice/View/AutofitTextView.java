package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view whose text size shrinks (AutofitHelper) until the text fits its width.
 */
public class AutofitTextView extends androidx.appcompat.widget.AppCompatTextView {
    private AutofitHelper helper;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        helper = AutofitHelper.attach(this, attrs, defStyle);
    }

    public AutofitHelper getAutofitHelper() {
        return helper;
    }
}

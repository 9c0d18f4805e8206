package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView with AppCompat tinting and fonts, the base of the app's text views.
 */
public class BaseTextView extends androidx.appcompat.widget.AppCompatTextView {

    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

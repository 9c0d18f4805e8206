package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView with AppCompat tinting, the base of the app's decorated image views.
 */
public class BaseImageView extends androidx.appcompat.widget.AppCompatImageView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab row of PagerSlidingIndicator under the name its layouts and screens use.
 */
public class PagerSlidingIndicatorV2 extends PagerSlidingIndicator {

    public PagerSlidingIndicatorV2(Context context) {
        super(context);
    }

    public PagerSlidingIndicatorV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingIndicatorV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

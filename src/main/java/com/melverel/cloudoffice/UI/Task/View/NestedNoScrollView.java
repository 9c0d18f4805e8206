package com.melverel.cloudoffice.UI.Task.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that does not take touch events away from its children.
 */
public class NestedNoScrollView extends NestedScrollView {
    public NestedNoScrollView(Context context) {
        super(context);
    }

    public NestedNoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedNoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Never intercepting means touches always reach the children, so this view never starts a drag
     * scroll from a touch it would otherwise steal.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}

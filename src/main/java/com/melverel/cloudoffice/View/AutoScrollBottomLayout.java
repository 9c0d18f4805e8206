package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that keeps its bottom in sight: when it gets shorter (e.g. the soft keyboard opens)
 * it scrolls to the bottom.
 */
public class AutoScrollBottomLayout extends ScrollView {

    public AutoScrollBottomLayout(Context context) {
        super(context);
    }

    public AutoScrollBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollBottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh > 0 && h < oldh) {
            post(() -> fullScroll(FOCUS_DOWN));
        }
    }
}

package com.melverel.cloudoffice.View.dynamicview;

import android.view.View;

/**
 * Settings for one SmoothScrollTask run; steps defaults to 20 and the scroll is vertical unless
 * horizontal is set.
 */
public class ScrollConfig {
    public View view;
    public int distance;
    public int endOffset;
    public ScrollListener listener;
    public int steps = 20;
    public int mode = 0;
    public boolean horizontal = false;

    public ScrollConfig(View view, int distance, int endOffset, ScrollListener listener, int mode) {
        this.view = view;
        this.distance = distance;
        this.endOffset = endOffset;
        this.listener = listener;
        this.mode = mode;
    }
}

package com.melverel.cloudoffice.View.dynamicview;

import android.view.View;

/**
 * What a ScrollAnimation scrolls: the view, the distance in pixels spread over a number of steps,
 * the direction (1: downwards, where the scroll stops at 0), the final scroll position and the
 * listener told of each step and the end.
 */
public class ScrollAnimationItem {
    public View view;
    public double distance;
    public int steps;
    public boolean horizontal;
    public int direction;
    public int target;
    public ScrollAnimationListener listener;

    public ScrollAnimationItem() {
    }

    public ScrollAnimationItem(View view, double distance, int steps, boolean horizontal, int direction, int target,
                               ScrollAnimationListener listener) {
        this.view = view;
        this.distance = distance;
        this.steps = steps;
        this.horizontal = horizontal;
        this.direction = direction;
        this.target = target;
        this.listener = listener;
    }
}

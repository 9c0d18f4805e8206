package com.melverel.cloudoffice.View.dynamicview;

/**
 * Callbacks from SmoothScrollTask: one per step from the background thread, and the end call on
 * the UI thread.
 */
public interface ScrollListener {
    void onScrollStep();

    void onScrollEnd();
}

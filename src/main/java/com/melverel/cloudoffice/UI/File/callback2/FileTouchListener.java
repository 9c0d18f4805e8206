package com.melverel.cloudoffice.UI.File.callback2;

import android.view.MotionEvent;
import android.view.View;

/**
 * @annotation 触摸监听
 */
public interface FileTouchListener {
    /**
     * Receives raw touch events for a file view; it returns nothing, so it cannot consume the
     * event.
     */
    void onTouch(View view, MotionEvent event);
}

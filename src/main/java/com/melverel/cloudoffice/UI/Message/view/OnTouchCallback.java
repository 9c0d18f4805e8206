package com.melverel.cloudoffice.UI.Message.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gets a touch event, the view it hit, and whether it was intercepted.
 */
public interface OnTouchCallback {
    void onTouch(MotionEvent event, View view, boolean intercept);
}

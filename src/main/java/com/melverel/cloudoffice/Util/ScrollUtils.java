package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scrolling helpers.
 */
public class ScrollUtils {

    /**
     * Scrolls to the top after the pending layout pass, so content added just before is measured.
     */
    public static void scrollToTop(Activity activity, ScrollView scrollView) {
        scrollView.post(() -> {
            if (!activity.isFinishing()) {
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }
}

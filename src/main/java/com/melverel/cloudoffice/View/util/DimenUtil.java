package com.melverel.cloudoffice.View.util;

import android.content.res.Resources;

/**
 * dp to pixels with the system display metrics.
 */
public class DimenUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

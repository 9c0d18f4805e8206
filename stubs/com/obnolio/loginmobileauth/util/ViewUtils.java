/*
 * Stand-in for part of a mobile one-tap login SDK (com.obnolio.loginmobileauth), which no registry serves;
 * the tree holds only its sign-in activity. There is no operator service here:
 * view ids and the screen width.
 */
package com.obnolio.loginmobileauth.util;

import android.content.Context;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

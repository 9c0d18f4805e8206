/*
 * Stand-in for SwipeBackLayout's activity helper (me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper),
 * which no registry serves: what the tree's SwipeBackActivity needs for getSwipeBackLayout(). Call
 * onActivityCreate() in onCreate (transparent window, new layout) and onPostCreate() in onPostCreate (the
 * layout takes over the activity's content).
 */
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivityHelper {

    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }
}

package com.melverel.cloudoffice.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.melverel.cloudoffice.Util.Logger;

/**
 * Takes the left, top and right insets for itself and lets children see only the bottom one.
 */
public class MyFitsSystemWindowsRelativeLayout extends RelativeLayout {
    /**
     * Holds left, top and right at indices 0 to 2; index 3 is never written.
     */
    private int[] insetsValues = new int[4];

    public MyFitsSystemWindowsRelativeLayout(Context context) {
        super(context);
    }

    public MyFitsSystemWindowsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFitsSystemWindowsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyFitsSystemWindowsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        // This changes the caller's Rect, so later readers see zeros on those sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insetsValues[0] = insets.left;
            insetsValues[1] = insets.top;
            insetsValues[2] = insets.right;
            insets.left = insets.top = insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // keep the left, top and right insets and pass only the bottom inset on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            insetsValues[0] = insets.getSystemWindowInsetLeft();
            Logger.error("mInsets[0]", "" + insetsValues[0]);
            insetsValues[1] = insets.getSystemWindowInsetTop();
            Logger.error("mInsets[1]", "" + insetsValues[1]);
            insetsValues[2] = insets.getSystemWindowInsetRight();
            Logger.error("mInsets[2]", "" + insetsValues[2]);
            // Children receive insets with zero on three sides, so only the bottom inset still
            // applies to them.
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        }
        // Below API 20 the insets are returned as they came, without being sent to the children.
        return insets;
    }

}

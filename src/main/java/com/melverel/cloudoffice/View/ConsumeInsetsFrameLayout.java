package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * FrameLayout that records the left, top and right system window insets and hands only the bottom
 * inset on to the default handling.
 */
public class ConsumeInsetsFrameLayout extends FrameLayout {
    public ConsumeInsetsFrameLayout(Context context) {
        super(context);
        MethodBeat.i(92361);
        MethodBeat.o(92361);
    }

    public ConsumeInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(92362);
        MethodBeat.o(92362);
    }

    public ConsumeInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(92363);
        MethodBeat.o(92363);
    }

    /**
     * Holds left, top and right; index 3 is never written here and stays 0.
     */
    private int[] insetValues = new int[4];

    /**
     * Returns the live array, so callers see later updates and can also change it.
     */
    public final int[] getInsets() {
        return insetValues;
    }

    @Override
    protected final boolean fitSystemWindows(Rect rect) {
        MethodBeat.i(92364);
        // Below API 19 the insets pass through untouched and the array stays zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            insetValues[0]=rect.left;
            insetValues[1]=rect.top;
            insetValues[2]=rect.right;
            rect.left=0;
            rect.top=0;
            rect.right=0;
        }
        boolean result = super.fitSystemWindows(rect);
        MethodBeat.o(92364);
        return result;
    }
}

package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * 软键盘弹出时对布局做出改变的布局
 */
public class ResizeLayout extends RelativeLayout {
    public interface OnResizeListener {
        void onResized(int h);

        void onKeyboardShown(int h);

        void onKeyboardHidden(int h);
    }

    private int originalHeight = 0;
    private OnResizeListener resizeListener;
    private Context context;
    private ArrayList<Integer> measuredHeights = new ArrayList<Integer>();

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Only the first reported height is kept, so later keyboard-driven shrinks never overwrite the
     * full height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (originalHeight == 0) {
            originalHeight = h;
        }
    }

    /**
     * Records every height offered in this pass, but once the full height is known, measures at
     * that height so children keep their size while the keyboard is up.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = getValidSize(heightMeasureSpec);
        measuredHeights.add(measuredHeight);

        if (originalHeight != 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(originalHeight, mode);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Compares the first and last heights recorded since the previous layout; with fewer than
        // two there is no change to report.
        if (measuredHeights.size() >= 2) {
            int h1 = measuredHeights.get(0);
            int h2 = measuredHeights.get(measuredHeights.size() - 1);

            // Height lost relative to the full height, e.g. 1800 - 1100 = 700 while the keyboard
            // is shown.
            int h = originalHeight - h2;

            // Starting at full height counts as hidden, ending at full height as shown, anything
            // else as a plain resize.
            if (h1 == originalHeight) {
                if (null != resizeListener) {
                    resizeListener.onKeyboardHidden(h);
                }
            } else if (h2 == originalHeight) {
                if (null != resizeListener) {
                    resizeListener.onKeyboardShown(h);
                }
            } else {
                if (null != resizeListener) {
                    resizeListener.onResized(h);
                }
            }

            // Cleared after every layout so each pass compares only its own measurements.
            measuredHeights.clear();
        } else {
            measuredHeights.clear();
        }
    }

    /**
     * UNSPECIFIED carries no usable size, so it is recorded as 0.
     */
    private int getValidSize(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.UNSPECIFIED:
            default:
                return 0;
        }
    }

    public void setOnResizeListener(OnResizeListener listener) {
        resizeListener = listener;
    }
}

package com.melverel.cloudoffice.View;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;

/**
 * 用于处理多种状态切换下颜色值改变的Relativelayout
 *

 */
public class TransitionRelativeLayout extends RelativeLayout implements PagerSlidingIndicatorV2.ProgressListener {

    /**
     * Colours are read from the TransitionTextView attribute group: index 1 is start and index 0
     * is end.
     */
    public TransitionRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94617);
        TypedArray array = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.TransitionTextView, defStyleAttr, 0);
        startColor = array.getColor(1, startColor);
        endColor = array.getColor(0, endColor);
        array.recycle();
        MethodBeat.o(94617);
    }

    public TransitionRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * The start and end colours, and the evaluator, are never used here; progress is only passed
     * on.
     */
    private int startColor = 0xff000000;

    private int endColor = 0xff000000;

    ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public TransitionRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setTransitionProgress(float ratio) {
        MethodBeat.i(94618);
        // Only direct children get the ratio; deeper descendants are reached only if a child
        // passes it along itself.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // The instanceof test is already false for null, so the null check adds nothing.
            if (childAt != null && childAt instanceof PagerSlidingIndicatorV2.ProgressListener) {
                ((PagerSlidingIndicatorV2.ProgressListener) childAt).setTransitionProgress(ratio);
            }
        }
        MethodBeat.o(94618);
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

}

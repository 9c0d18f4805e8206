package com.melverel.cloudoffice.View;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;

/**
 * 用于处理多种状态切换下颜色值改变的TextView v2
 *
 */
public class TransitionTextViewV2 extends TextView implements PagerSlidingIndicatorV2.ProgressListener {

    public TransitionTextViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94707);
        TypedArray array = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.TransitionTextView, defStyleAttr, 0);
        // Reads the same attribute group and indices as TransitionTextView.
        startColor = array.getColor(1, startColor);
        endColor = array.getColor(0, endColor);
        array.recycle();
        MethodBeat.o(94707);
    }

    public TransitionTextViewV2(Context context) {
        this(context, null);
    }

    private int startColor = 0xff000000;

    private int endColor = 0xff000000;

    ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public TransitionTextViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setTransitionProgress(float ratio) {
        MethodBeat.i(94708);
        // Interpolates from startColor at 0 to endColor at 1.
        setTextColor((Integer) colorEvaluator.evaluate(ratio, startColor,
                endColor));
        MethodBeat.o(94708);
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

}

package com.melverel.cloudoffice.View;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;

/**
 * 用于处理多种状态切换下颜色值改变的TextView
 *
 */
public class TransitionTextView extends TextView implements PagerSlidingIndicator.ProgressListener {
    /**
     * Both colours default to opaque black, so with no attributes set the text does not change
     * colour.
     */
    private int startColor = 0xff000000;
    private int endColor = 0xff000000;

    ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public TransitionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94250);
        // Index 1 is the start colour and index 0 the end colour.
        TypedArray array = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.TransitionTextView, defStyleAttr, 0);
        startColor = array.getColor(1, startColor);
        endColor = array.getColor(0, endColor);
        array.recycle();
        MethodBeat.o(94250);
    }

    public TransitionTextView(Context context) {
        this(context, null);
    }

    public TransitionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setTransitionProgress(float ratio) {
        MethodBeat.i(94251);
        // Blends from start at 0 to end at 1, e.g. 0.5 between black and white gives about
        // 0xFF7F7F7F.
        setTextColor((Integer) colorEvaluator.evaluate(ratio, startColor,
                endColor));
        MethodBeat.o(94251);
    }

    public void setEndColor(int endColor) {
        MethodBeat.i(94252);
        this.endColor = endColor;
        // The new end colour shows only at the next setTransitionProgress, because invalidate does
        // not reset the text colour.
        invalidate();
        MethodBeat.o(94252);
    }

    public void setStartColor(int startColor) {
        // Like setEndColor, this takes effect only at the next progress update.
        this.startColor = startColor;
    }
}

package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * 带圆点数量显示功能的Textview
 *
 */
public class TransitionTextViewWithDot extends FrameLayout implements PagerSlidingIndicatorWithDot.Transitionable {
    private TransitionTextView transitionText;
    private RedCircleView countView;

    public TransitionTextViewWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(94422);

        // Defaults of white and the theme primary colour apply only when the attributes are
        // missing.
        startColor = 0xFFFFFFFF;
        endColor = ThemeDrawableUtils.themePrimaryColor(getContext());

        TypedArray array = context.obtainStyledAttributes(attrs, AttrGroups.StyleableAttrs.TransitionTextViewWithDot, defStyleAttr, 0);
        startColor = array.getColor(1, startColor);
        endColor = array.getColor(0, endColor);
        text = array.getString(2);
        array.recycle();

        // The layout must provide transition_text and count views of these types, or the casts and
        // later calls fail.
        inflate(getContext(), R.layout.aea, this);

        transitionText = (TransitionTextView) findViewById(R.id.transition_text);
        countView = (RedCircleView) findViewById(R.id.count);

        // Lets the count badge draw outside this layout's bounds.
        setClipChildren(false);//解决子控件超出区域无法显示的问题
        // Pushes the colours and text to the inner view; setStartColor and setEndColor rely on
        // draw running this again.
        applyContent();
        MethodBeat.o(94422);
    }

    public TransitionTextViewWithDot(Context context) {
        this(context, null);
    }

    private int startColor;

    private int endColor;

    private String text;

    public TransitionTextViewWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int count;

    private void applyContent() {
        MethodBeat.i(94423);
        if (transitionText != null) {
            transitionText.setStartColor(startColor);
            transitionText.setEndColor(endColor);
            transitionText.setText(text);
        }
        MethodBeat.o(94423);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(94424);
        super.draw(canvas);
        // Runs after every draw, so the child gets its new colours one frame after a setter is
        // called.
        applyContent();
        MethodBeat.o(94424);
    }

    @Override
    public void setOffset(float offset) {
        MethodBeat.i(94425);
        // Throws if the layout has no transition_text view.
        transitionText.setTransitionProgress(offset);
        MethodBeat.o(94425);
    }

    public TransitionTextView getTransitionTextView() {
        return transitionText;
    }


    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getCount() {
        return count;
    }

    /**
     * The count is shown as-is; zero and negative values are shown too, not hidden.
     */
    public void setCount(int count) {
        MethodBeat.i(94426);
        this.count = count;
        countView.setText(String.valueOf(count), TextView.BufferType.SPANNABLE);
        MethodBeat.o(94426);
    }
}

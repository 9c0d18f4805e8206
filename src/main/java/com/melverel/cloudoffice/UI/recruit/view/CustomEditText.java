package com.melverel.cloudoffice.UI.recruit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Draws the hint right-aligned at the end of the field, replacing the standard left-side hint.
 */
public class CustomEditText extends AppCompatEditText {

    private Paint hintPaint;
    private CharSequence hint;
    private int hintColor;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.kj);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(41110);
        initHint();
        MethodBeat.o(41110);
    }

    private void initHint() {
        MethodBeat.i(41111);
        hint = getHint();
        // The built-in hint is cleared so it is not drawn twice. The saved copy is drawn in onDraw
        // instead.
        setHint("");
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        hintPaint.setTextSize(getTextSize());
        hintPaint.setTextAlign(Paint.Align.RIGHT);
        MethodBeat.o(41111);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(41112);
        super.onDraw(canvas);
        // The hint shows only while the text is empty.
        if (TextUtils.isEmpty(hint) || !TextUtils.isEmpty(getText())) {
            MethodBeat.o(41112);
            return;
        }
        canvas.save();
        ColorStateList textColors = getHintTextColors();
        if (null != textColors) {
            // The paint color is updated only when the state color changes, for example when focus
            // or enabled state changes.
            int currentColor = textColors.getColorForState(getDrawableState(), 0);
            if (currentColor != hintColor) {
                hintColor = currentColor;
                hintPaint.setColor(currentColor);
            }
        }

        Paint.FontMetricsInt metrics = hintPaint.getFontMetricsInt();

        // Adding scrollX keeps the right-aligned hint at the visible right edge when the text is
        // scrolled.
        int baseX = getWidth() - getPaddingRight() + getScrollX();
        // Centers the text vertically: top is negative, so this gives the baseline for a line box
        // centered in the view height.
        int baseY = (getHeight() - metrics.bottom + metrics.top) / 2 - metrics.top;
        canvas.drawText(hint, 0, hint.length(), baseX, baseY, hintPaint);

        canvas.restore();
        MethodBeat.o(41112);
    }
}

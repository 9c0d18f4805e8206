/*
 * Draws a fixed prefix to the left of the typed text and makes room for it by widening the left
 * padding, so the text starts after the prefix. setPrefix measures the prefix and sets the
 * padding. onDraw paints the prefix in the space between the original left padding and the text.
 * onTouchEvent treats the whole left padding as the prefix's tap area.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a fixed prefix (such as the country code "+86") drawn before the text. A tap on
 * the prefix goes to the OnPrefixClickListener.
 */
public class PrefixedEditText extends AppCompatEditText {

    public interface OnPrefixClickListener {
        void onPrefixClick(View view);
    }

    /**
     * Never null; an empty prefix means no extra padding, no drawing and no tap handling.
     */
    private String prefix = "";
    private final Paint prefixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Left padding taken once at construction. The prefix is drawn at this offset, and each
     * setPrefix call adds its width to this base, so repeated calls do not pile up.
     */
    private int basePaddingLeft;
    private OnPrefixClickListener prefixClickListener;

    public PrefixedEditText(Context context) {
        this(context, null);
    }

    public PrefixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PrefixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        basePaddingLeft = getPaddingLeft();
        prefixPaint.setColor(getCurrentTextColor());
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        prefixPaint.setTextSize(getTextSize());
        // The width includes a trailing space as a gap before the text and is rounded to the
        // nearest pixel, e.g. a measured 41.6px adds 42px to the base padding.
        int prefixWidth = TextUtils.isEmpty(this.prefix) ? 0 : (int) (prefixPaint.measureText(this.prefix + " ") + 0.5f);
        setPadding(basePaddingLeft + prefixWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    public void setPrefixTextColor(int color) {
        prefixPaint.setColor(color);
        invalidate();
    }

    public void setOnPrefixClickListener(OnPrefixClickListener listener) {
        this.prefixClickListener = listener;
    }

    /**
     * True when something other than blanks has been typed.
     */
    public boolean isValid() {
        return getText() != null && !TextUtils.isEmpty(getText().toString().trim());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(prefix)) {
            prefixPaint.setTextSize(getTextSize());
            // Uses the baseline of the first laid-out line so the prefix lines up with the text;
            // getBaseline is the fallback when there are no lines or no layout yet.
            float baseline = getLineCount() > 0 ? getLayout() != null
                    ? getExtendedPaddingTop() + getLayout().getLineBaseline(0) : getBaseline() : getBaseline();
            // Adding getScrollX keeps the prefix fixed on screen while the text scrolls sideways.
            canvas.drawText(prefix, getScrollX() + basePaddingLeft, baseline, prefixPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches left of the current padding, whether over the prefix or over the original
        // padding, are handled here only when a prefix and a listener are both set.
        if (!TextUtils.isEmpty(prefix) && prefixClickListener != null && event.getX() < getPaddingLeft()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                prefixClickListener.onPrefixClick(this);
            }
            // Consuming every event of the gesture, ACTION_DOWN included, keeps the later events
            // coming here and keeps the EditText from handling the press itself.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

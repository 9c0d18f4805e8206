package com.melverel.cloudoffice.UI.File.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * EditText that shows a clear icon at the end while focused and non-empty, and keeps a height
 * fixed from the icon size plus padding.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearIcon;
    private Paint measurePaint; // Paint for text measurement
    private int iconHeight = -1; // Height of the icon
    private int textHeight = -1; // Height of a text line
    private int fixedHeight = -1; // Fixed height of the view
    private boolean needsInitialMeasure = false;
    public ClearableEditText(Context context) {
        super(context);
        MethodBeat.i(50480);
        init();
        MethodBeat.o(50480);
    }
    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(50481);
        init();
        MethodBeat.o(50481);
    }
    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(50482);
        init();
        MethodBeat.o(50482);
    }
    private void init() {
        MethodBeat.i(50483);
        // Initialize the measure Paint
        measurePaint = new Paint();
        // Calculate initial text height
        textHeight = measureTextHeight(getTextSize());

        // Load the clear icon
        clearIcon = getResources().getDrawable(R.drawable.ag3);

        // Calculate icon height based on the drawable dimensions
        iconHeight = clearIcon.getIntrinsicHeight();

        // Fixed height: icon height plus the top padding on both sides
        fixedHeight = getPaddingTop() * 2 + iconHeight;

        needsInitialMeasure = true;
        MethodBeat.o(50483);
    }

    /**
     * Line height for a text size, rounded up, e.g. ascent -8.4 and descent 2.1 give 11.
     */
    public int measureTextHeight(float textSize) {
        MethodBeat.i(50484);
        measurePaint.setTextSize(textSize);
        Paint.FontMetrics fm = measurePaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent);
        MethodBeat.o(50484);
        return height;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(50485);
        // Get width from MeasureSpec
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Both branches give the same result, so any positive fixed height overrides the height
        // spec on every pass; the parent's height constraint is ignored.
        if (needsInitialMeasure && fixedHeight > 0) {
            setMeasuredDimension(widthSize, fixedHeight);
        } else if (fixedHeight > 0) {
            setMeasuredDimension(widthSize, fixedHeight);
        } else {
            // Fallback to default behavior if the fixed height is not available
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // Mark the first-time measurement as completed
        needsInitialMeasure = false;
        MethodBeat.o(50485);
    }
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        MethodBeat.i(50486);
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Show clear icon only if hasFocus() and text is non-empty
        boolean hasContent = text.length() > 0;
        setClearIconVisible(hasFocus() && hasContent);
        MethodBeat.o(50486);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        MethodBeat.i(50487);
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
        MethodBeat.o(50487);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(50488);
        // A release inside the end drawable's horizontal span clears the text; the vertical
        // position is not checked. The event is still passed to the superclass afterwards, so
        // normal focus and cursor handling keep working.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawableEnd = getCompoundDrawables()[2]; // Drawable on the right
            if (drawableEnd != null && event.getX() <= (getWidth() - getPaddingRight())
                    && event.getX() >= (getWidth() - getPaddingRight() - drawableEnd.getBounds().width())) {
                setText("");
            }
        }
        boolean handled = super.onTouchEvent(event);
        MethodBeat.o(50488);
        return handled;
    }
    private void setClearIconVisible(boolean visible) {
        MethodBeat.i(50489);
        // Rebuilding the compound drawables keeps the start, top and bottom ones and swaps only
        // the end slot.
        Drawable icon = visible ? clearIcon : null;
        setCompoundDrawablesWithIntrinsicBounds(
                getCompoundDrawables()[0], // Left drawable
                getCompoundDrawables()[1],  // Top drawable
                icon, // Right drawable
                getCompoundDrawables()[3]  // Bottom drawable
        );
        MethodBeat.o(50489);
    }
}

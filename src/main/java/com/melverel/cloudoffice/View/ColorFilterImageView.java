package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that tints itself gray while pressed, but only when it is clickable or
 * long-clickable.
 */
public class ColorFilterImageView extends AppCompatImageView implements View.OnTouchListener {
    private boolean filterEnabled;

    public ColorFilterImageView(Context context) {
        this(context, null);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This is set before setupTouch, so the listener is always registered. Turning the flag
        // off later only makes onTouch a no-op.
        filterEnabled = true;
        setupTouch();
    }

    public void setColorFilter(boolean enabled) {
        filterEnabled = enabled;
    }

    private void setupTouch() {
        if (filterEnabled) {
            setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!filterEnabled) {
            return false;
        }
        if (isClickable() || isLongClickable()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Clears the tint on release or cancel, so a cancelled press does not leave it
                    // gray.
                    setColorFilter(0);
                    break;

            }
        }
        // Returning false lets the normal click and long-click handling still run.
        return false;
    }
}

/*
 * Narrows the platform picker's listener and formatter to this app's own interfaces by wrapping
 * each in a platform one that forwards to it.
 */
package com.melverel.cloudoffice.View.datepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The platform NumberPicker with its listener and formatter typed to this class, as the date
 * pickers of the app use it.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        // The wrapper passes this in place of the platform picker argument, so listeners get this
        // subclass type; null clears the listener.
        super.setOnValueChangedListener(listener == null ? null
                : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public void setFormatter(Formatter formatter) {
        // A method reference adapts the formatter to the platform type; null removes formatting.
        super.setFormatter(formatter == null ? null : formatter::format);
    }
}

package com.melverel.cloudoffice.Util.spans;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 刪除線
 */
public class StrikethroughText extends SpannableString {

    private CharSequence text;

    public StrikethroughText(CharSequence source) {
        super(source);
        this.text = source;
    }

    /**
     * Does nothing when false; existing spans are never removed.
     */
    public void setStrikethrough(boolean strikethrough) {
        MethodBeat.i(89717);
        if (strikethrough) {
            // Covers the whole text passed to the constructor, in gray.
            setSpan(new StrikethroughSpan(), 0, this.text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, this.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MethodBeat.o(89717);
    }

    /**
     * Length must not exceed the text length, or setSpan throws.
     */
    public void setStrikethroughRange(boolean strikethrough, int length) {
        MethodBeat.i(89718);
        if (strikethrough) {
            setSpan(new StrikethroughSpan(), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        MethodBeat.o(89718);
    }
}

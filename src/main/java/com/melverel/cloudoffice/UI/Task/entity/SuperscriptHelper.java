package com.melverel.cloudoffice.UI.Task.entity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.SuperscriptSpan;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

public class SuperscriptHelper {

    /**
     * Superscripts from the first '#' through the end, e.g. "Task#3" raises "#3"; text with no '#'
     * is returned with no span.
     */
    public static SpannableString applySuperscript(@NonNull String text) {
        MethodBeat.i(78984);

        SpannableString str = new SpannableString(text);
        int idx = text.indexOf('#'), len = text.length();
        if (idx != -1) {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the '#' take the span, but text added at
            // the end does not.
            str.setSpan(new SuperscriptSpan(), idx, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        MethodBeat.o(78984);
        return str;
    }
}

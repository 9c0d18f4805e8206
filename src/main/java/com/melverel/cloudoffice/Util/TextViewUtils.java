package com.melverel.cloudoffice.Util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

import java.lang.Character.UnicodeBlock;

public class TextViewUtils {
    /**
     * Only the exact string "*" counts; null returns false.
     */
    public static boolean isWildcard(String name) {
        MethodBeat.i(90494);
        boolean equals = "*".equals(name);
        MethodBeat.o(90494);
        return equals;
    }

    /**
     * Only the exact single character "顶" matches.
     */
    public static boolean isTopMarker(String name) {
        MethodBeat.i(90495);
        boolean equals = "顶".equals(name);
        MethodBeat.o(90495);
        return equals;
    }

    /**
     * With imageSpan, "*" is replaced by a label with a left icon and other text clears the icons.
     * Without it, the top marker is replaced by a label and the compound drawables are left as
     * they are.
     */
    public static void setTextWithIcon(TextView view, String content, boolean imageSpan) {
        MethodBeat.i(90496);
        if (view == null) {
            MethodBeat.o(90496);
            return;
        }
        if (imageSpan) {
            if (isWildcard(content)) {
                view.setText(view.getContext().getString(R.string.aoi));
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a4z, 0, 0, 0);
                view.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, view.getContext().getResources().getDisplayMetrics()));
            } else {
                view.setText(content);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else if (isTopMarker(content)) {
            view.setText(view.getContext().getString(R.string.csw));
        } else {
            view.setText(content);
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        MethodBeat.o(90496);
    }

    public static void setIconText(TextView textView, String content) {
        MethodBeat.i(90497);
        setTextWithIcon(textView, content, false);
        MethodBeat.o(90497);
    }

    /** Index letter text: the top marker shows as its label, other text as is. */
    public static void setText(TextView textView, String content) {
        setIconText(textView, content);
    }

    public static void setSpannableText(TextView textView, String content) {
        MethodBeat.i(90498);
        setSpannableTextWithIcon(textView, content, false);
        MethodBeat.o(90498);
    }

    /**
     * Puts an image over the first character of "*" or of the top marker; the visible text stays
     * the original one-character string.
     */
    public static void setSpannableTextWithIcon(TextView view, String content, boolean imageSpan) {
        MethodBeat.i(90499);
        if (view == null) {
            MethodBeat.o(90499);
            return;
        }
        if (imageSpan) {
            if (isWildcard(content)) {
                SpannableString stringSpannable = new SpannableString(content);
                // The span covers index 0 to 1, which needs content of at least one character, and
                // both markers are exactly one.
                stringSpannable.setSpan(new ImageSpan(view.getContext(), R.drawable.a1w, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(stringSpannable);
            } else {
                view.setText(content);
            }
        } else if (isTopMarker(content)) {
            SpannableString stringSpannable = new SpannableString(content);
            stringSpannable.setSpan(new ImageSpan(view.getContext(), R.drawable.a1w, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(stringSpannable);
        } else {
            view.setText(content);
        }
        MethodBeat.o(90499);
    }

    /**
     * Checks the block of a single UTF-16 char. Extension B lies outside the BMP, so a lone char
     * never matches it.
     */
    public static boolean isCjkChar(char cC) {
        MethodBeat.i(90500);
        UnicodeBlock ub = UnicodeBlock.of(cC);
        // CJK punctuation, full- and half-width forms, and general punctuation also count as true.
        if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub == UnicodeBlock.GENERAL_PUNCTUATION) {
            MethodBeat.o(90500);
            return true;
        }
        MethodBeat.o(90500);
        return false;
    }
}

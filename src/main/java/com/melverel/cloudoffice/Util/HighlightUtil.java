package com.melverel.cloudoffice.Util;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

public class HighlightUtil {
    public static SpannableString highlightKeyword(String text, String keyword) {
        MethodBeat.i(89386);
        SpannableString spanString = highlightKeyword(text, keyword, 0);
        MethodBeat.o(89386);
        return spanString;
    }

    /**
     * Highlights only the first match, found case-insensitively. Empty text gives an empty span;
     * an empty keyword returns the text unstyled.
     */
    public static SpannableString highlightKeyword(String text, String keyword, int softBack) {
        MethodBeat.i(89387);
        if (TextUtils.isEmpty(text)) {
            SpannableString spannableString = new SpannableString("");
            MethodBeat.o(89387);
            return spannableString;
        }
        SpannableString spanString = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            MethodBeat.o(89387);
            return spanString;
        }
        int start = text.toLowerCase().indexOf(keyword.toLowerCase());
        int keywordLen = keyword.length();
        // The end offset uses the keyword's own length, measured against the lowercased text.
        int end = start + keywordLen;
        int color = ContextCompat.getColor(YYWCloudOfficeApplication.getInstance().getApplicationContext(), R.color.nc);
        if (start > -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // Flags 0 are passed, so no span-mode bits are set.
            spanString.setSpan(span, start, end, 0);
        }
        MethodBeat.o(89387);
        return spanString;
    }

    public static SpannableString highlight(String text, String keyword) {
        return highlightKeyword(text, keyword);
    }

    public static SpannableString highlight(String text, String keyword, int softBack) {
        return highlightKeyword(text, keyword, softBack);
    }

    public static SpannableString highlightText(String text, String keyword) {
        return highlightKeyword(text, keyword);
    }
}

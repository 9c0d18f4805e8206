package com.melverel.cloudoffice.UI.recruit.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rejects a whole inserted chunk if any character in it falls in the emoji or miscellaneous symbol
 * ranges; nothing is partially kept.
 */
public class EmojiInputFilter implements InputFilter {

    private Pattern emojiPattern;

    public EmojiInputFilter() {
        MethodBeat.i(41113);

        // 匹配 emoji 及杂项符号区段
        emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        MethodBeat.o(41113);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        MethodBeat.i(41114);

        // Matches over the entire source, not just start..end, and returning "" drops the whole
        // insertion.
        Matcher emojiMatcher = emojiPattern.matcher(source);
        if (emojiMatcher.find()) {
            MethodBeat.o(41114);
            return "";
        }

        MethodBeat.o(41114);
        // Returning source keeps the insertion as typed.
        return source;
    }

}

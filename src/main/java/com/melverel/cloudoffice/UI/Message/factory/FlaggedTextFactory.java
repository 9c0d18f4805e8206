package com.melverel.cloudoffice.UI.Message.factory;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.melverel.cloudoffice.UI.Message.entity.FlaggedText;

/**
 * Builds the text shown for a message: prefix, keyword and suffix in a row; the keyword is set in bold and
 * marks the text as flagged.
 */
public class FlaggedTextFactory extends ChatMessageFactory<FlaggedText> {

    public FlaggedTextFactory() {
    }

    @Override
    public FlaggedText build() {
        FlaggedText text = new FlaggedText();
        if (!TextUtils.isEmpty(prefix)) {
            text.append(prefix);
        }
        if (!TextUtils.isEmpty(keyword)) {
            int start = text.length();
            text.append(keyword);
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setFlagged(true);
        }
        if (!TextUtils.isEmpty(suffix)) {
            text.append(suffix);
        }
        return text;
    }
}

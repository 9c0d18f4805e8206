package com.melverel.cloudoffice.Util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.util.Locale;

/**
 * Colours the occurrences of a search keyword in a text (case-insensitive) for the search result
 * lists. A colour of 0 means the theme colour.
 */
public class KeywordHighlighter {
    private static final KeywordHighlighter INSTANCE = new KeywordHighlighter();

    public static KeywordHighlighter getInstance() {
        return INSTANCE;
    }

    private static int color(int color) {
        return color != 0 ? color : ThemeDrawableUtils.themePrimaryColor(YYWCloudOfficeApplication.getInstance());
    }

    /** text with every occurrence of keyword in color. */
    public SpannableStringBuilder highlight(CharSequence text, String keyword, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        String lower = builder.toString().toLowerCase(Locale.getDefault());
        String key = keyword.toLowerCase(Locale.getDefault());
        int c = color(color);
        int index = lower.indexOf(key);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(c), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lower.indexOf(key, index + key.length());
        }
        return builder;
    }

    /** The one of the two strings that holds the other, with the other highlighted in it. */
    public SpannableStringBuilder highlight(String first, String second) {
        if (first != null && second != null && !first.toLowerCase(Locale.getDefault()).contains(second.toLowerCase(Locale.getDefault()))
                && second.toLowerCase(Locale.getDefault()).contains(first.toLowerCase(Locale.getDefault()))) {
            return highlight(second, first, 0);
        }
        return highlight(first, second, 0);
    }

    public SpannableStringBuilder highlight(String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    /** title and content, one per line, with keyword highlighted. */
    public SpannableStringBuilder highlight(String title, String content, String keyword, Object listener) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(content);
        }
        return highlight(text.toString(), keyword, 0);
    }

    /**
     * prefix (when given) and text, with keyword in highlightColor; id, extra and listener name the
     * item the text belongs to and take no part in the text.
     */
    public SpannableStringBuilder highlight(String prefix, String text, String id, int highlightColor, String keyword,
                                            Object extra, int normalColor, Object listener) {
        String full = TextUtils.isEmpty(prefix) ? (text == null ? "" : text) : prefix + (TextUtils.isEmpty(text) ? "" : " " + text);
        SpannableStringBuilder builder = new SpannableStringBuilder(full);
        if (normalColor != 0 && builder.length() > 0) {
            builder.setSpan(new ForegroundColorSpan(normalColor), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(keyword)) {
            String lower = full.toLowerCase(Locale.getDefault());
            String key = keyword.toLowerCase(Locale.getDefault());
            int c = color(highlightColor);
            int index = lower.indexOf(key);
            while (index >= 0) {
                builder.setSpan(new ForegroundColorSpan(c), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = lower.indexOf(key, index + key.length());
            }
        }
        return builder;
    }

    public SpannableStringBuilder highlightText(String keyword, String text) {
        return highlight(text, keyword, 0);
    }

    public SpannableStringBuilder highlightByKeyword(String keyword, String text) {
        return highlight(text, keyword, 0);
    }

    public SpannableStringBuilder highlightKeyword(String keyword, CharSequence text) {
        return highlight(text, keyword, 0);
    }
}

/*
 * Turns a text into a SpannableString in which every match of each given regular expression
 * becomes a clickable span without an underline. A click reports the position of the pattern in
 * the varargs list. A null pattern array leaves the text plain, and a null entry is skipped.
 */
package com.melverel.cloudoffice.UI.user2.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 协议/隐私提示文字：每个正则匹配到的片段变成可点击链接，点击时回调该正则的序号。
 * 显示它的 TextView 需要 LinkMovementMethod 才能响应点击。
 */
public class PrivacyLinkSpan extends SpannableString {

    /**
     * The index is the position of the pattern among the constructor's regex arguments.
     */
    public interface OnLinkClickListener {
        void onLinkClick(Integer index);
    }

    public PrivacyLinkSpan(CharSequence text, OnLinkClickListener listener, String... regex) {
        super(text);
        if (regex == null) {
            return;
        }
        for (int i = 0; i < regex.length; i++) {
            if (regex[i] == null) {
                continue;
            }
            // Copied into a final local so each span reports its own pattern; a match of the third
            // pattern reports 2.
            final int index = i;
            Matcher matcher = Pattern.compile(regex[i]).matcher(text);
            // All matches of a pattern get spans, and matches of different patterns may overlap.
            while (matcher.find()) {
                setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onLinkClick(index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the link colour set by super but drops the underline.
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}

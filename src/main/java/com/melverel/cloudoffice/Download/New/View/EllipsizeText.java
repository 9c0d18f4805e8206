package com.melverel.cloudoffice.Download.New.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melverel.cloudoffice.Download.New.task.HighlightText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * TextView that truncates text exceeding its max lines and places an ellipsis inside the last line.
 */
public class EllipsizeText extends TextView {

    private static final Pattern DEFAULT_END_PUNCTUATION;
    private final List<EllipsizeStateListener> listeners;
    /**
     * Set while this view applies its own text, so that onTextChanged keeps the original text.
     */
    private boolean settingEllipsizedText;
    private int maxLines;
    /** Needs to be reapplied even if maxLines did not change */
    private boolean needsRelayout;
    private String originalText;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean ellipsized;
    private boolean preferEnd;
    private Pattern endPunctuationPattern;
    private String suffix;

    private int color = Color.BLACK;

    static {
        // Matches a trailing run of dots, commas, ellipses, semicolons, colons and whitespace.
        // Stripping it before the ellipsis is added keeps "…" from following punctuation, e.g.
        // "word., " becomes "word".
        DEFAULT_END_PUNCTUATION = Pattern.compile("[\\.,…;\\:\\s]*$", Pattern.DOTALL);
    }

    public EllipsizeText(Context context) {
        this(context, null);
    }

    public EllipsizeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.listeners = new ArrayList<>();

        // Ellipsize will be later applied programmatically according to maxLines
        // So it must be disabled for the super class initialisation to avoid premature ellipsizing
        super.setEllipsize(null);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
        // Integer.MAX_VALUE means unlimited. In that case the line count comes from the view
        // height.
        setMaxLines(a.getInt(0, Integer.MAX_VALUE));
        a.recycle();

        setEndPunctuationPattern(DEFAULT_END_PUNCTUATION);

    }

    public void setEndPunctuationPattern(Pattern endPunctuationPattern) {
        this.endPunctuationPattern = endPunctuationPattern;
    }

    /**
     * preferEnd is only read on the next applyEllipsis, so it must be set before setText triggers
     * a relayout.
     */
    public final void setTextWithEndPreference(boolean preferEnd, CharSequence text) {
        this.preferEnd = preferEnd;
        setText(text);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);

        this.maxLines = maxLines;
        needsRelayout = true;
    }

    @Override
    @SuppressLint("Override")
    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Integer.MAX_VALUE is the sentinel for "no max lines", which is also the default when the
     * attribute is absent.
     */
    public boolean isMaxLinesUnlimited() {
        return maxLines == Integer.MAX_VALUE;
    }

    /**
     * Spacing is kept so that StaticLayout measurements in createLayout match what is drawn.
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);

        // Text set by applyEllipsis must not replace originalText, or every later pass would trim
        // already trimmed text.
        if (!settingEllipsizedText) {
            originalText = text.toString();
            needsRelayout = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only the unlimited mode depends on height and padding, because the line count is derived
        // from them.
        if (isMaxLinesUnlimited()) {
            needsRelayout = true;
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);

        if (isMaxLinesUnlimited()) {
            needsRelayout = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Single-line views (maxLines 1) rely on the platform ellipsize that setEllipsize passes
        // through.
        if (maxLines > 1 && needsRelayout) {
            applyEllipsis();
        }
        super.onDraw(canvas);
    }

    /**
     * Measures originalText against the allowed lines, sets the resulting text, and notifies
     * listeners when the ellipsized state flips.
     */
    private void applyEllipsis() {
        String textForEllipsized = originalText;

        HighlightText mHighlightText = new HighlightText();

        Layout layout = createLayout(textForEllipsized);
        int maxLinesNumber = getLinesCount();
        boolean ellipsized = layout.getLineCount() > maxLinesNumber;

        if (ellipsized) {
            // trimming text to fit one less row and adding ellipsis char
            String trimmedText = trimToLines(originalText, layout, maxLinesNumber);
            trimmedText = endPunctuationPattern.matcher(trimmedText).replaceFirst("");
            trimmedText = ellipsizeTail(trimmedText);
            textForEllipsized = trimmedText;
        }
        mHighlightText.highlight(textForEllipsized, suffix, color);
        if (!textForEllipsized.equals(getText())) {
            settingEllipsizedText = true;
            try {
                setText(mHighlightText.getHighlighted());
            } finally {
                settingEllipsizedText = false;
            }
        } else {
            setText(mHighlightText.getHighlighted());
        }
        // Cleared after setText, because a setText without the guard flag sets needsRelayout again
        // through onTextChanged.
        needsRelayout = false;
        // Listeners are told only on a change of state, not on every relayout.
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (EllipsizeStateListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    private int getLinesCount() {
        if (isMaxLinesUnlimited()) {

            int fullyVisibleLinesCount = getFullyVisibleLinesCount();
            if (fullyVisibleLinesCount == -1) {
                return 1;
            } else {
                return fullyVisibleLinesCount;
            }
        } else {
            return maxLines;
        }
    }

    private int getFullyVisibleLinesCount() {
        // A one-line layout of empty text gives the height of a single line including spacing. For
        // example, height 100 with padding 10 and 10 and a line bottom of 20 gives 4 lines.
        Layout layout = createLayout("");
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int lineHeight = layout.getLineBottom(0);
        return height / lineHeight;
    }

    private Layout createLayout(String text) {
        // Width excludes horizontal padding so that wrapping matches the drawable area.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    // Keeps the first maxLinesNumber - 1 lines and appends a tail of the text
    private String trimToLines(String originalStr, Layout layout, int maxLinesNumber) {
        String trimmedStr;
        // Needs at least 2 allowed lines and at least 3 laid-out lines. Otherwise the text is
        // returned unchanged.
        if (maxLinesNumber >= 2 && layout.getLineCount() >= 3) {
            // With lines ending at 10, 20 and 30 in a 30-char text, the start is 10 + 1 + 10 = 21,
            // so the tail is chars 21 to 29. With maxLinesNumber 2 the result is the first 10
            // chars plus that tail.
            String beforeLast = originalStr.substring(layout.getLineEnd(layout.getLineCount() - 3) + 1
                    + originalStr.substring(layout.getLineEnd(layout.getLineCount() - 2)).length());
            trimmedStr = originalStr.substring(0, layout.getLineEnd(maxLinesNumber - 2)) + beforeLast;
        } else {
            trimmedStr = originalStr;
        }
        return trimmedStr;
    }

    private String ellipsizeTail(String originalStr) {
        String ellipsis = "…";

        String result;
        int ellipsisLenght = ellipsis.length();

        Layout layout = createLayout(originalStr);

        // A single line gets no ellipsis. Otherwise only the last line is changed.
        if (layout.getLineCount() < 2) {
            return originalStr;
        } else {
            String start = originalStr.substring(0, layout.getLineEnd(layout.getLineCount() - 2));
            String end = originalStr.substring(layout.getLineEnd(layout.getLineCount() - 2));
            end = findPosition(end, ellipsisLenght);
            result = start + end;
        }

        return result;
    }

    // Replaces a character near the middle of the line (or of its part before the last '.') with an ellipsis
    private String findPosition(String string, int lastLinesLength) {
        String ellipsis = "…";
        int midTotal;
        String result;

        if (preferEnd) {
            midTotal = string.length() - lastLinesLength;
        } else {
            // Without preferEnd, the ellipsis goes before the last '.'. For "abcdef.txt", midTotal
            // is 6 - 1 = 5, giving "ab…def.txt".
            midTotal = string.contains(".") ? string.lastIndexOf(".") - lastLinesLength : string.length() - lastLinesLength;
        }
        // With preferEnd, "abcdefg" gives midTotal 6 and "abc…efg". The ellipsis replaces one
        // char, so the length is unchanged. A negative midTotal replaces the first char.
        String str1 = string.substring(0, midTotal < 0 ? 0 : midTotal / 2);
        String str2 = string.substring((str1 + ellipsis).length());

        result = str1 + ellipsis + str2;

        return result;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);

        if (singleLine) {
            // A single line falls back to the platform ellipsis, because setEllipsize passes
            // through when maxLines <= 1.
            maxLines = 1;
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Multi-line ellipsizing is done in applyEllipsis, so the platform ellipsis is applied
        // only for single-line views.
        if (maxLines <= 1) {
            super.setEllipsize(where);
        }
    }

    public interface EllipsizeStateListener {

        void onEllipsizeChanged(boolean ellipsized);

    }

}

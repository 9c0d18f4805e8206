package com.melverel.cloudoffice.View;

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

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Search.Model.SearchHighlight;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A {@link android.widget.TextView} who ensures the text is limited to a given number of lines by ellipsizing
 * the text if it's too long (the ellipsis character appear in the middle of the last line instead of the end)
 */
public class EllipsizeText extends TextView {

    /**
     * Sentences ends
     */
    private static final Pattern defaultEndPunctuation = Pattern.compile("[\\.,…;\\:\\s]*$", Pattern.DOTALL);
    private final List<OnEllipsizeChangeListener> listeners = new ArrayList<OnEllipsizeChangeListener>();
    private String originalText;
    private int requestedMaxLines;
    private Pattern endPunctuationPattern;
    private boolean isSettingText;
    private boolean ellipsizeAtEnd;
    private boolean needsRefresh;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean isEllipsized;
    private String suffixText;
    private int textColor = Color.BLACK;

    /**
     * Create a EllipsizeText
     *
     * @param context A context to init the view
     * @param attrs   An attribute set to init the text view
     */
    public EllipsizeText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        MethodBeat.i(93990);

        // Clears any ellipsize value set from XML through super, because the override below
        // ignores every call.
        super.setEllipsize(null);

        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.maxLines});
        // When the XML has no maxLines, the value is Integer.MAX_VALUE, which this class treats as
        // unlimited and fits the text to the view height instead.
        setMaxLines(a.getInt(0, Integer.MAX_VALUE));
        a.recycle();
        setEndPunctuationPattern(defaultEndPunctuation);

        MethodBeat.o(93990);
    }

    public EllipsizeText(Context context) {
        this(context, null);
    }

    public EllipsizeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // This class does its own ellipsizing, so any value passed here is ignored
    }

    public void setEndPunctuationPattern(Pattern pattern) {
        endPunctuationPattern = pattern;
    }

    /**
     * Set the text to ellipsize and defines the ellisis mode to use
     *
     * @param ellipsizeAtEnd       when true, the last '.' of the last line is ignored when placing the ellipsis
     * @param sourceText           the text to ellipsize
     */
    public final void setTextWithEllipsisMode(boolean ellipsizeAtEnd, CharSequence sourceText) {
        MethodBeat.i(93991);

        // Stored before setText so the refresh that the text change triggers uses this mode.
        this.ellipsizeAtEnd = ellipsizeAtEnd;
        setText(sourceText);

        MethodBeat.o(93991);
    }

    @Override
    public void setMaxLines(int maxlines) {
        MethodBeat.i(93992);

        super.setMaxLines(maxlines);
        // Kept here as well because getMaxLines is overridden to return this value rather than the
        // framework's.
        requestedMaxLines = maxlines;
        // A new limit changes where the cut falls, so the next draw recomputes the text.
        needsRefresh = true;

        MethodBeat.o(93992);
    }

    @Override
    @SuppressLint("Override")
    public int getMaxLines() {
        return requestedMaxLines;
    }

    /**
     * Integer.MAX_VALUE is the marker for "no explicit limit".
     */
    public boolean isUnlimitedLines() {
        return requestedMaxLines == Integer.MAX_VALUE;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        MethodBeat.i(93993);

        // Stored so createLayout measures with the same spacing the view uses when it draws.
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);

        MethodBeat.o(93993);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        MethodBeat.i(93994);

        super.onTextChanged(text, start, before, after);

        // Only outside changes replace originalText. The ellipsized text written back by
        // updateEllipsizedText must not overwrite the source.
        if (!isSettingText) { // ignore the change we actually apply
            originalText = text.toString();
            needsRefresh = true; // text has changed so we need to refresh
        }

        MethodBeat.o(93994);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodBeat.i(93995);

        super.onSizeChanged(w, h, oldw, oldh);

        // Only in unlimited mode does the line budget depend on the view height.
        if (isUnlimitedLines()) {
            needsRefresh = true; // size has changed so we probably need to refresh
        }

        MethodBeat.o(93995);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        MethodBeat.i(93996);

        super.setPadding(left, top, right, bottom);

        if (isUnlimitedLines()) {
            needsRefresh = true; // height available for text as changed so we probably need to refresh
        }

        MethodBeat.o(93996);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(93997);

        // The work is deferred to draw time because createLayout and getFullyVisibleLinesCount
        // need the final width and height.
        if (needsRefresh) {
            updateEllipsizedText();
        }
        super.onDraw(canvas);

        MethodBeat.o(93997);
    }


    private void updateEllipsizedText() {
        MethodBeat.i(93998);

        String text = originalText;


        SearchHighlight searchHighlight = new SearchHighlight();
        searchHighlight.applyHighlight(text, suffixText, textColor);

        Layout layout = createLayout(text);

        // This is the line budget: either the requested max lines or how many lines fit in the
        // height.
        final int maxLines = getLinesCount();

        boolean isEllipsized = false;
        if (layout.getLineCount() > maxLines) {

            text = trimToLines(originalText, layout, maxLines);
            // Strips trailing dots, commas, ellipses, semicolons, colons and whitespace before the
            // ellipsis is added. For example, "end., " becomes "end".
            text = endPunctuationPattern.matcher(text).replaceFirst("");
            text = ellipsizeMiddle(text);
            isEllipsized = true;
        }

        // isSettingText stays set while the text is written, so onTextChanged keeps originalText
        // unchanged.
        if (!text.equals(getText())) { // flag the change so onTextChanged ignores it
            isSettingText = true;
            try {
                setText(searchHighlight.getSpannableString());
            } finally {
                // keep the isSettingText flag in the appropriate state even if setText throws
                isSettingText = false;
            }
        } else {
            setText(searchHighlight.getSpannableString());
        }
        needsRefresh = false;

        // Listeners are notified only when the state flips, not on every refresh.
        if (isEllipsized != this.isEllipsized) { // ellipsize state changed
            this.isEllipsized = isEllipsized;
            for (OnEllipsizeChangeListener l : listeners) {
                l.onEllipsizeChanged(isEllipsized);
            }
        }

        MethodBeat.o(93998);

    }

    private int getLinesCount() {
        MethodBeat.i(93999);

        if (isUnlimitedLines()) {
            final int completelyVisibleLinesCount = getFullyVisibleLinesCount();
            // A result of -1 falls back to a single line.
            if (completelyVisibleLinesCount == -1) {
                MethodBeat.o(93999);

                return 1;
            }
            MethodBeat.o(93999);
            return completelyVisibleLinesCount;
        } else {
            MethodBeat.o(93999);

            return requestedMaxLines;
        }
    }

    /**
     * @return The number of lines of text completely visible within the view's height constraints
     */
    private int getFullyVisibleLinesCount() {
        MethodBeat.i(94000);

        Layout layout = createLayout("");
        // This is the number of whole lines that fit. For example, a height of 200 with 10 padding
        // at top and bottom and a line bottom of 36 gives 180 / 36 = 5 lines. Integer division
        // drops a partial line.
        int result = (getHeight() - getPaddingTop() - getPaddingBottom()) / layout.getLineBottom(0);

        MethodBeat.o(94000);

        return result;
    }

    private Layout createLayout(String text) {
        MethodBeat.i(94001);

        // The wrap width excludes horizontal padding, and includePad is false, so it matches the
        // area the text is drawn in.
        @SuppressWarnings("deprecation")
        StaticLayout result = new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL/*deprecated*/,
                lineSpacingMultiplier, lineSpacingExtra, false);

        MethodBeat.o(94001);

        return result;
    }

    private String trimToLines(String text, Layout layout, int linesToShow) {

        MethodBeat.i(94002);

        // If fewer than two lines are shown, or the layout has fewer than three lines, the text is
        // returned unchanged.
        if (linesToShow < 2 || layout.getLineCount() < 3) {
            MethodBeat.o(94002);
            return text;
        }

        int secondLastPartStart = layout.getLineEnd(layout.getLineCount() - 3) + 1;

        String lastBitAfterTrim = text.substring(secondLastPartStart + text.substring(layout.getLineEnd(layout.getLineCount() - 2)).length());

        lastBitAfterTrim = text.substring(0, layout.getLineEnd(linesToShow - 2)) + lastBitAfterTrim;

        MethodBeat.o(94002);

        return lastBitAfterTrim;
    }

    private String ellipsizeMiddle(String text) {
        MethodBeat.i(94003);

        final String ellipsizeChararacter = "…";

        Layout layout = createLayout(text);

        // A single line has no last line to split away from earlier ones.
        if (layout.getLineCount() < 2) {
            MethodBeat.o(94003);
            return text; // no lines to ellipsize
        }

        // firstPart is every line before the last, and lastPart is the final line only. The
        // ellipsis is placed inside lastPart.
        String firstPart = text.substring(0, layout.getLineEnd(layout.getLineCount() - 2));
        String lastPart = text.substring(layout.getLineEnd(layout.getLineCount() - 2)) ;

        final int ellipsizeIndex;
        if (ellipsizeAtEnd) {
            ellipsizeIndex = lastPart.length() - ellipsizeChararacter.length();
        } else if (lastPart.contains(".")) {
            ellipsizeIndex = lastPart.lastIndexOf(".") - ellipsizeChararacter.length();
        } else {
            ellipsizeIndex = lastPart.length() - ellipsizeChararacter.length();
        }

        // A negative index gives an empty head. Otherwise the ellipsis goes about halfway. For
        // example, with lastPart "abcdefgh" the index is 7, the head is "abc", and the result is
        // "abc…efgh", so the ellipsis replaces one character.
        String head = lastPart.substring(0, ellipsizeIndex < 0 ? 0 : ellipsizeIndex / 2);
        lastPart = head + ellipsizeChararacter + lastPart.substring((head + ellipsizeChararacter).length());

        String output = firstPart + lastPart;

        MethodBeat.o(94003);

        return output;
    }

    public interface OnEllipsizeChangeListener {

        /**
         * Indicates if the ellipse state has changed (an ellipsis is displayed (ellipsized = true) or not (ellipsized = false))
         *
         * @param ellipsized
         */
        void onEllipsizeChanged(boolean ellipsized);
    }
}

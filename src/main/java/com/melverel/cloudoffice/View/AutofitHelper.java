package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AttrGroups;

import java.util.ArrayList;

/**
 * 根据控件区域的宽度和最大行数调整文本大小<br/>
 * 注意：
 * 1、无法根据高度自动调整字体大小;
 * 2、适用于控件区域大小固定，需要随字符数量变化自动调整字体大小
 */
public class AutofitHelper {
    private TextWatcher textWatcher;
    private View.OnLayoutChangeListener layoutChangeListener;
    private final TextView textView;
    private final TextPaint textPaint;
    private boolean enabled;
    /**
     * True only while resizeText runs. setOriginalTextSize returns early during that window, so
     * sizes set by the resize itself never overwrite the original.
     */
    private boolean isUpdating;
    private float minTextSize;
    private float maxTextSize;
    private float precision;
    private float originalTextSize;
    private int maxLines;
    private ArrayList<OnTextSizeChangeListener> resizeListeners;

    /**
     * Reads attribute 2 as enabled (default true), 0 as minimum size in px and 1 as precision.
     * setEnabled runs last, so listeners attach only after configuration.
     */
    public static AutofitHelper attach(TextView textView, AttributeSet attrs, int defStyle) {
        MethodBeat.i(94709);
        AutofitHelper helper = new AutofitHelper(textView);

        boolean enabled = true;
        // Read styled attributes
        if (attrs != null) {
            final Context context = textView.getContext();
            // The int cast truncates, e.g. 8 sp at scaledDensity 2.75 gives 22.0 px, stored as 22.
            final int minTextSizeDefault = (int) helper.getMinTextSize();
            final float precisionDefault = helper.getPrecision();

            final TypedArray a = context.obtainStyledAttributes(attrs,
                    AttrGroups.StyleableAttrs.AutofitTextView, defStyle, 0);
            enabled = a.getBoolean(2, true);
            final int minTextSize = a.getDimensionPixelSize(0, minTextSizeDefault);
            final float precision = a.getFloat(1, precisionDefault);

            a.recycle();

            helper.setMinTextSizeWithUnit(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }
        helper.setEnabled(enabled);
        MethodBeat.o(94709);
        return helper;
    }

    /**
     * Resize text after measuring
     *
     * @param textView        The text view.
     * @param textPaint       the paint.
     * @param minTextSize     The minimum text size.
     * @param maxTextSize     maxTextSize
     * @param maxLines        Maximum number of lines.
     * @param precision       Precision.
     */
    private static void resizeText(TextView textView, TextPaint textPaint, float minTextSize,
                                   float maxTextSize, int maxLines, float precision) {
        MethodBeat.i(94710);
        // No line limit means nothing to fit, so the text size is left untouched. resolveMaxLines
        // gives -1 below API 16.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) { //no limit, line < 1;
            MethodBeat.o(94710);
            return;
        }

        // Before layout the width is 0 and this returns early. The layout listener refits once a
        // real width exists.
        int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        if (targetWidth <= 0) {
            MethodBeat.o(94710);
            return;
        }

        CharSequence text = textView.getText();
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            // The transformed text is measured so it matches what is drawn, such as single-line or
            // password text.
            text = method.getTransformation(text, textView);
        }
        final Context context = textView.getContext();
        Resources r = Resources.getSystem();
        DisplayMetrics displayMetrics;
        if (context != null) {
            r = context.getResources();
        }
        displayMetrics = r.getDisplayMetrics();

        textPaint.set(textView.getPaint());
        textPaint.setTextSize(maxTextSize);
        // The text starts at the maximum size. A search happens only if a single line is wider
        // than the target or more lines than allowed are needed.
        if ((maxLines == 1 && textPaint.measureText(text, 0, text.length())
                > targetWidth)
                || countLines(text, textPaint, maxTextSize, targetWidth, displayMetrics) > maxLines) {
            maxTextSize = binarySearchSize(text, textPaint,
                    targetWidth, maxLines, 0.0f, maxTextSize, precision, displayMetrics);
        }

        // The result is clamped to the minimum, so at minTextSize the text may still overflow.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize < minTextSize ? minTextSize : maxTextSize);

        MethodBeat.o(94710);
    }

    /**
     * Recursive bisection over [low, high] in px that stops once the interval is below precision.
     * With high 48 and precision 0.5 that takes about 7 levels. When there are too many lines it
     * returns low, the last size known to fit.
     */
    private static float binarySearchSize(CharSequence text, TextPaint textPaint, float targetWidth, int maxLines, float low,
                                          float high, float precision, DisplayMetrics displayMetrics) {
        MethodBeat.i(94711);
        float mid = (low + high) / 2.0f;
        int lineCount = 1;
        StaticLayout layout = null;

        // With COMPLEX_UNIT_PX, applyDimension returns mid unchanged.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid,
                displayMetrics);
        textPaint.setTextSize(size);


        // On a single line, lineCount stays 1 and only the measured width decides.
        if (maxLines != 1) {
            layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f,
                    0.0f, true);
            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            // TOO BIG
            if (high - low < precision) {
                MethodBeat.o(94711);
                return low;
            } else {
                float output = binarySearchSize(text, textPaint,
                        targetWidth, maxLines, low, mid, precision, displayMetrics);
                MethodBeat.o(94711);
                return output;
            }
        } else if (lineCount < maxLines) {
            float output = binarySearchSize(text, textPaint,
                    targetWidth, maxLines, mid, high, precision, displayMetrics);
            MethodBeat.o(94711);
            return output;
        } else {

            // When the line count matches exactly, the widest line decides whether to shrink or
            // grow.
            float maxLineWidth = 0;
            if (maxLines == 1) {
                maxLineWidth = textPaint.measureText(text, 0, text.length());
            } else {
                for (int i = 0; i < lineCount; i++) {
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }
            if ((high - low) < precision) {
                MethodBeat.o(94711);
                return low;
            } else if (maxLineWidth > targetWidth) {
                float output = binarySearchSize(text, textPaint,
                        targetWidth, maxLines, low, mid, precision, displayMetrics);
                MethodBeat.o(94711);
                return output;
            } else if (maxLineWidth < targetWidth) {
                float output = binarySearchSize(text, textPaint,
                        targetWidth, maxLines, mid, high, precision, displayMetrics);
                MethodBeat.o(94711);
                return output;
            } else {
                MethodBeat.o(94711);
                // An exact width match ends the search at mid.
                return mid;
            }

        }
    }

    /**
     * Set the text size of the text paint object and use a static layout to
     * render text off screen before measuring
     *
     * @param text       the text.
     * @param textPaint  the paint.
     * @param textSize   the size.
     * @param targetWidth the width.
     * @param dm         the display metrics.
     * @return the number of lines.
     */
    private static int countLines(CharSequence text, TextPaint textPaint,
                                  float textSize, float targetWidth, DisplayMetrics dm) {
        MethodBeat.i(94712);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize,
                dm);
        textPaint.setTextSize(size);

        StaticLayout layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f,
                0.0f, true);
        int count = layout.getLineCount();
        MethodBeat.o(94712);
        return count;
    }

    /**
     * @return max lines
     */
    private static int resolveMaxLines(TextView textView) {
        MethodBeat.i(94713);
        // -1 means no known limit; resizeText then skips fitting.
        int maxLines = -1;

        final TransformationMethod method = textView.getTransformationMethod();
        if (method != null && method instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = textView.getMaxLines();
        }
        MethodBeat.o(94713);
        return maxLines;
    }

    /**
     * 构造方法
     *
     * @param view 自适应大小控件
     */
    private AutofitHelper(TextView view) {
        MethodBeat.i(94714);
        textWatcher = new AutofitTextWatcher();
        layoutChangeListener = new LayoutChangeListener();

        // The default minimum is 8 sp in px, e.g. scaledDensity 2 gives 16 px.
        float scaledDensity = view.getContext().getResources().getDisplayMetrics().scaledDensity;

        this.textView = view;
        this.textPaint = new TextPaint();
        setOriginalTextSizeRaw(view.getTextSize());
        this.maxLines = resolveMaxLines(view);
        this.minTextSize = scaledDensity * 8.0f;
        // The maximum defaults to the view's size at attach time, so fitting only ever shrinks
        // from there.
        this.maxTextSize = originalTextSize;
        this.precision = 0.5f;
        MethodBeat.o(94714);
    }

    /**
     * The list is created on first use; duplicates are kept and each is notified.
     */
    public AutofitHelper addOnResizeListener(OnTextSizeChangeListener listener) {
        MethodBeat.i(94715);
        if (resizeListeners == null) {
            resizeListeners = new ArrayList<>();
        }

        this.resizeListeners.add(listener);
        MethodBeat.o(94715);
        return this;
    }

    public float getPrecision() {
        return precision;
    }

    /**
     * This and the other size setters refit only when the value actually changes.
     */
    public AutofitHelper setPrecision(float precision) {
        MethodBeat.i(94716);
        if (this.precision != precision) {
            this.precision = precision;

            refitText();
        }
        MethodBeat.o(94716);
        return this;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * This takes sp; use setMaxTextSizeWithUnit for other units.
     */
    public AutofitHelper setMaxTextSize(float size) {
        MethodBeat.i(94719);
        AutofitHelper autofitHelper = setMaxTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, size);
        MethodBeat.o(94719);
        return autofitHelper;
    }

    public AutofitHelper setMinTextSizeWithUnit(int unit, float size) {
        MethodBeat.i(94717);
        final Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        setMinTextSizeRaw(TypedValue.applyDimension(unit, size,
                r.getDisplayMetrics()));
        MethodBeat.o(94717);
        return this;
    }

    private void setMinTextSizeRaw(float minTextSize) {
        MethodBeat.i(94718);
        if (this.minTextSize != minTextSize) {
            this.minTextSize = minTextSize;

            refitText();
        }
        MethodBeat.o(94718);
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public AutofitHelper setMaxTextSizeWithUnit(int unit, float size) {
        MethodBeat.i(94720);
        final Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        setMaxTextSizeRaw(TypedValue.applyDimension(unit, size,
                r.getDisplayMetrics()));
        MethodBeat.o(94720);
        return this;
    }

    private void setMaxTextSizeRaw(float maxTextSize) {
        MethodBeat.i(94721);
        if (this.maxTextSize != maxTextSize) {
            this.maxTextSize = maxTextSize;

            refitText();
        }

        MethodBeat.o(94721);
    }

    public AutofitHelper setMaxLines(int maxLines) {
        MethodBeat.i(94722);
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;

            refitText();
        }
        MethodBeat.o(94722);
        return this;
    }

    /**
     * enabled starts false, so the first setEnabled(true) attaches the watchers. Disabling
     * detaches them and restores originalTextSize.
     */
    public AutofitHelper setEnabled(boolean enabled) {
        MethodBeat.i(94723);
        if (this.enabled != enabled) {
            this.enabled = enabled;

            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                refitText();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }
        MethodBeat.o(94723);
        return this;
    }

    /**
     * This only records the size that disabling restores; it neither refits nor changes
     * maxTextSize.
     */
    public void setOriginalTextSize(int unit, float size) {
        MethodBeat.i(94724);
        if (isUpdating) {
            MethodBeat.o(94724);
            return;
        }

        final Context context = textView.getContext();
        Resources r = Resources.getSystem();

        if (context != null) {
            r = context.getResources();
        }

        setOriginalTextSizeRaw(TypedValue.applyDimension(unit, size,
                r.getDisplayMetrics()));
        MethodBeat.o(94724);
    }

    private void setOriginalTextSizeRaw(float originalTextSize) {
        if (this.originalTextSize != originalTextSize) {
            this.originalTextSize = originalTextSize;
        }
    }

    /**
     * Runs on every text change and layout change. Listeners hear only about real size changes, as
     * (new, old).
     */
    public void refitText() {
        MethodBeat.i(94725);
        float oldSize = textView.getTextSize();
        isUpdating = true;
        resizeText(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);
        isUpdating = false;
        float newSize = textView.getTextSize();
        if (newSize != oldSize) {
            notifyListeners(newSize, oldSize);
        }
        MethodBeat.o(94725);
    }

    private void notifyListeners(float newSize, float oldSize) {
        MethodBeat.i(94726);
        if (resizeListeners == null) {
            MethodBeat.o(94726);
            return;
        }

        for (AutofitHelper.OnTextSizeChangeListener listener : resizeListeners) {
            listener.onTextSizeChange(newSize, oldSize);
        }
        MethodBeat.o(94726);
    }

    /**
     * TextSize change callback
     */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float newSize, float oldSize);
    }

    private class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right,
                                   int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            MethodBeat.i(92579);
            refitText();
            MethodBeat.o(92579);
        }

    }

    /**
     * Text change listener
     */
    private class AutofitTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            MethodBeat.i(93987);
            refitText();
            MethodBeat.o(93987);
        }

    }
}

package com.melverel.cloudoffice.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * A Linear layout that can draw dividers between each component
 */

public class DividerLinearLayout extends LinearLayout {

    /**
     * Attributes read from the layout: divider, measureWithLargestChild, showDividers, dividerPadding
     */
    private static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider,
            android.R.attr.measureWithLargestChild,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding,
    };
    private static final boolean HONEYCOMB_OR_LATER =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    protected int dividerWidth;
    protected int dividerHeight;
    private boolean dividerIsColor;
    private boolean measureWithLargestChild;
    private int dividerPadding;
    private int showDividers;
    private Drawable divider;

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(93935);
        // Indices 0 to 3 follow the order of DIVIDER_ATTRS. obtainStyledAttributes expects that
        // array sorted by attribute id, so change the array and these indices together.
        TypedArray a = context.obtainStyledAttributes(attrs, DIVIDER_ATTRS);
        setDividerDrawable(a.getDrawable(0));
        // Defaults to SHOW_DIVIDER_NONE, so no divider shows unless the layout asks for one.
        showDividers = a.getInt(2, SHOW_DIVIDER_NONE);
        dividerPadding = a.getDimensionPixelSize(3, 0);
        measureWithLargestChild = a.getBoolean(1, false);
        a.recycle();
        MethodBeat.o(93935);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setShowDividers(int showDividers) {
        MethodBeat.i(93936);
        // A re-layout is needed because divider space lives in the child margins written during
        // measure.
        if (showDividers != this.showDividers) {
            requestLayout();
            invalidate();
        }
        this.showDividers = showDividers;
        MethodBeat.o(93936);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getShowDividers() {
        return showDividers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDividerDrawable(Drawable divider) {
        MethodBeat.i(93937);
        // The same instance skips the re-measure.
        if (divider == this.divider) {
            MethodBeat.o(93937);
            return;
        }

        this.divider = divider;
        dividerIsColor = divider instanceof ColorDrawable;
        if (divider != null) {
            // The intrinsic size is the divider thickness: height between rows, width between
            // columns. Without a divider both are 0.
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // onDraw is skipped entirely while there is no divider.
        setWillNotDraw(divider == null);
        requestLayout();
        MethodBeat.o(93937);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDividerPadding(int padding) {
        // Nothing is invalidated here; the new padding shows on the next draw.
        dividerPadding = padding;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDividerPadding() {
        return dividerPadding;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDividerWidth() {
        return dividerWidth;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
                                           int heightUsed) {
        MethodBeat.i(93938);
        // Divider space is reserved by writing its thickness into the child's leading margin
        // before super measures with margins. This overwrites any margin the layout gave on that
        // side.
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
        if (shouldDrawDivider(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int count = getChildCount();
        // The last child also carries the END divider in its trailing margin.
        if (index == count - 1 && shouldDrawDivider(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else {
                params.rightMargin = dividerWidth;
            }
        }

        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        MethodBeat.o(93938);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(93939);
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawVerticalDividers(canvas);
            } else {
                drawHorizontalDividers(canvas);
            }
        }
        // Dividers are drawn before super.onDraw, so anything it draws lands on top.
        super.onDraw(canvas);
        MethodBeat.o(93939);
    }

    /**
     * Draw dividers above the visible children and below the last child
     */
    void drawVerticalDividers(Canvas canvas) {
        MethodBeat.i(93940);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child != null && child.getVisibility() != GONE) {
                if (shouldDrawDivider(i)) {
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    // The divider fills the top margin reserved above the child.
                    drawHorizontalDivider(canvas, child.getTop() - params.topMargin);
                }
            }
        }

        // An index equal to the count asks for the END flag. With no children the count is 0, so
        // the BEGINNING flag decides instead. getChildAt(-1) then returns null, and the divider
        // sits just above the bottom padding.
        if (shouldDrawDivider(count)) {
            View child = getChildAt(count - 1);
            drawHorizontalDivider(canvas,
                    child == null ? getHeight() - getPaddingBottom() - dividerHeight : child.getBottom());
        }
        MethodBeat.o(93940);
    }

    /**
     * Draw dividers left of the visible children and right of the last child
     */
    void drawHorizontalDividers(Canvas canvas) {
        MethodBeat.i(93941);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                if (shouldDrawDivider(i)) {
                    final LayoutParams params = (LayoutParams) child.getLayoutParams();
                    drawVerticalDivider(canvas, child.getLeft() - params.leftMargin);
                }
            }
        }

        if (shouldDrawDivider(count)) {
            View child = getChildAt(count - 1);
            drawVerticalDivider(canvas, child == null ? getWidth() - getPaddingRight() - dividerWidth : child.getRight());
        }
        MethodBeat.o(93941);
    }

    void drawHorizontalDivider(Canvas canvas, int top) {
        MethodBeat.i(93942);
        // Below API 11, a color divider is clipped to its strip instead of being sized with
        // setBounds.
        if (dividerIsColor && !HONEYCOMB_OR_LATER) {
            canvas.save();
            canvas.clipRect(
                    getPaddingLeft() + dividerPadding,
                    top,
                    getWidth() - getPaddingRight() - dividerPadding,
                    top + dividerHeight);
            divider.draw(canvas);
            canvas.restore();
        } else {
            // The divider spans the width minus the padding and dividerPadding on each side.
            divider.setBounds(
                    getPaddingLeft() + dividerPadding,
                    top,
                    getWidth() - getPaddingRight() - dividerPadding,
                    top + dividerHeight);
            divider.draw(canvas);
        }
        MethodBeat.o(93942);
    }

    void drawVerticalDivider(Canvas canvas, int left) {
        MethodBeat.i(93943);
        if (dividerIsColor && !HONEYCOMB_OR_LATER) {
            canvas.save();
            canvas.clipRect(
                    left,
                    getPaddingTop() + dividerPadding,
                    left + dividerWidth,
                    getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
            canvas.restore();
        } else {
            divider.setBounds(
                    left,
                    getPaddingTop() + dividerPadding,
                    left + dividerWidth,
                    getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
        }
        MethodBeat.o(93943);
    }

    /**
     * Index 0 checks BEGINNING, an index equal to the child count checks END, and any other index
     * checks MIDDLE. A middle divider needs a non-GONE child somewhere before it: with children
     * [GONE, A, B] and only MIDDLE set, A gets none and B gets one. The child's own visibility is
     * checked by the draw loops, not here.
     */
    protected boolean shouldDrawDivider(int index) {
        MethodBeat.i(93944);
        if (index == 0) {
            boolean valueOf = (showDividers & SHOW_DIVIDER_BEGINNING) != 0;
            MethodBeat.o(93944);
            return valueOf;
        }

        if (index == getChildCount()) {
            boolean valueOf = (showDividers & SHOW_DIVIDER_END) != 0;
            MethodBeat.o(93944);
            return valueOf;
        }

        if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            boolean hasVisibleViewBefore = false;
            for (int i = index - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != GONE) {
                    hasVisibleViewBefore = true;
                    break;
                }
            }
            MethodBeat.o(93944);
            return hasVisibleViewBefore;
        }
        MethodBeat.o(93944);
        return false;
    }

    @Override
    public boolean isMeasureWithLargestChildEnabled() {
        return measureWithLargestChild;
    }

    @Override
    public void setMeasureWithLargestChildEnabled(boolean enabled) {
        measureWithLargestChild = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MethodBeat.i(93945);
        // Runs after super so there are measured sizes to compare.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureWithLargestChild) {
            switch (getOrientation()) {
                case HORIZONTAL:
                    measureHorizontalWithLargest();
                    break;
                case VERTICAL:
                    measureVerticalWithLargest();
                    break;
            }
        }
        MethodBeat.o(93945);
    }

    /**
     * Weighted children are re-measured to the widest child. The layout width is then rebuilt from
     * the children, their margins (which include divider space) and the padding. Widths 40, 60 and
     * 100 with weights on the first two give 100 + 100 + 100, plus margins and padding.
     */
    private void measureHorizontalWithLargest() {
        MethodBeat.i(93946);
        int width = 0;
        final int count = getChildCount();
        int i;
        View child;

        int maxWidth = 0;
        // GONE children count toward the maximum as well.
        for (i = 0; i < count; i++) {
            maxWidth = Math.max(getChildAt(i).getMeasuredWidth(), maxWidth);
        }

        for (i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                if (params.weight > 0) {
                    child.measure(
                            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));

                    width += maxWidth;
                } else {
                    width += child.getMeasuredWidth();
                }
                width += params.leftMargin + params.rightMargin;
            }
        }

        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, getMeasuredHeight());
        MethodBeat.o(93946);
    }

    /**
     * Same as the horizontal case along the vertical axis. Re-measured children keep their
     * measured width.
     */
    private void measureVerticalWithLargest() {
        MethodBeat.i(93947);
        int height = 0;
        final int count = getChildCount();
        int i;
        View child;

        int maxHeight = 0;
        for (i = 0; i < count; i++) {
            maxHeight = Math.max(getChildAt(i).getMeasuredHeight(), maxHeight);
        }

        for (i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child != null && child.getVisibility() != GONE) {
                LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                if (params.weight > 0) {
                    child.measure(
                            MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));

                    height += maxHeight;
                } else {
                    height += child.getMeasuredHeight();
                }
                height += params.topMargin + params.bottomMargin;
            }
        }

        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), height);
        MethodBeat.o(93947);
    }
}

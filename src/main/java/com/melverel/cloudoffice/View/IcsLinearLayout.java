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

/**
 * LinearLayout that draws its own dividers between children, so that
 * dividers also work on versions before Honeycomb.
 */

public class IcsLinearLayout extends LinearLayout {

    /**
     * Whether or not we're running on Honeycomb or better
     */
    private static final boolean HONEYCOMB_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    /**
     * The divider Drawable.
     *
     * @see LinearLayout#setDividerDrawable(Drawable)
     */
    private Drawable divider;

    /**
     * Size in pixels of the divider
     */
    protected int dividerWidth;
    /**
     * Taken from the divider's intrinsic size and cached. Both are set to 0 when there is no
     * divider.
     */
    protected int dividerHeight;

    /**
     * Bit flags SHOW_DIVIDER_BEGINNING, SHOW_DIVIDER_MIDDLE and SHOW_DIVIDER_END; 0 shows no
     * dividers.
     */
    private int showDividers;
    private int dividerPadding;

    private boolean measureWithLargestChild;
    private boolean isColorDivider;

    /**
     * Attributes read from the layout XML.
     *
     * @see android.R.attr#divider
     * @see android.R.attr#measureWithLargestChild
     * @see android.R.attr#showDividers
     */
    private static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.divider,
            android.R.attr.measureWithLargestChild, android.R.attr.showDividers, android.R.attr.dividerPadding};

    /**
     * Index of the {@link android.R.attr#divider} Attribute in DIVIDER_ATTRS
     */
    private static final int DIVIDER_DRAWABLE_INDEX = 0;

    /**
     * Index of the {@link android.R.attr#measureWithLargestChild}
     * Attribute in DIVIDER_ATTRS
     */
    private static final int MEASURE_WITH_LARGEST_INDEX = 1;

    /**
     * Index of the {@link android.R.attr#showDividers} Attribute in DIVIDER_ATTRS
     */
    private static final int SHOW_DIVIDER_INDEX = 2;

    private static final int DIVIDER_PADDING_INDEX = 3;

    public IcsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, DIVIDER_ATTRS);
        setDividerDrawable(a.getDrawable(DIVIDER_DRAWABLE_INDEX));
        // Read with a default of 0, so no dividers show unless the XML sets this.
        showDividers = a.getInt(SHOW_DIVIDER_INDEX, 0);
        dividerPadding = a.getDimensionPixelSize(DIVIDER_PADDING_INDEX, 0);
        measureWithLargestChild = a.getBoolean(MEASURE_WITH_LARGEST_INDEX, false);
        a.recycle();
    }

    @Override
    public void setShowDividers(int showDividers) {
        // A relayout is requested only on change. It is needed because divider space is reserved
        // as margins during measure.
        if (showDividers != this.showDividers) {
            requestLayout();
            invalidate();
        }
        this.showDividers = showDividers;
    }

    @Override
    public int getShowDividers() {
        return showDividers;
    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // Passing the same drawable again skips the recalculation and relayout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        // Remembered so that, on older versions, a color divider is drawn by clipping instead of
        // by bounds.
        isColorDivider = divider instanceof ColorDrawable;

        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // With no divider the layout has nothing of its own to draw, so onDraw is skipped.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    @Override
    public void setDividerPadding(int padding) {
        // No relayout or redraw is requested. The new padding shows on the next draw.
        dividerPadding = padding;
    }

    @Override
    public int getDividerPadding() {
        return dividerPadding;
    }

    @Override
    public int getDividerWidth() {
        return dividerWidth;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Divider space is reserved as child margins, so the normal LinearLayout measure and
        // layout leave gaps that the dividers are drawn into. This overwrites the child's own
        // margin on that side on every measure.
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }

        final int childCount = getChildCount();
        // The end divider is reserved as the last child's trailing margin.
        // hasDividerBeforeChild(childCount) asks about that end slot.
        if (index == childCount - 1 && hasDividerBeforeChild(childCount)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else {
                params.rightMargin = dividerWidth;
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividers are drawn before the children, which are drawn later in dispatchDraw, so
        // children paint over any overlap.
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                drawDividersVertical(canvas);
            } else {
                drawDividersHorizontal(canvas);
            }
        }
        super.onDraw(canvas);
    }

    void drawDividersVertical(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    // Subtracting the reserved margin places the divider right above the child, at
                    // the start of the gap.
                    final int top = child.getTop() - lp.topMargin;
                    drawHorizontalDivider(canvas, top);
                }
            }
        }

        // End divider. It sits right below the last child, or against the bottom padding when
        // there are no children, since getChildAt(-1) returns null.
        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(count - 1);
            int bottom = 0;
            if (child == null) {
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = child.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    void drawDividersHorizontal(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child != null && child.getVisibility() != GONE) {
                if (hasDividerBeforeChild(i)) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    final int left = child.getLeft() - lp.leftMargin;
                    drawVerticalDivider(canvas, left);
                }
            }
        }

        // Same rules as the vertical case, along the x axis.
        if (hasDividerBeforeChild(count)) {
            final View child = getChildAt(count - 1);
            int right = 0;
            if (child == null) {
                right = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                right = child.getRight();
            }
            drawVerticalDivider(canvas, right);
        }
    }

    void drawHorizontalDivider(Canvas canvas, int top) {
        // Before Honeycomb a ColorDrawable fills the whole clip regardless of its bounds, so it is
        // clipped to the divider strip instead.
        if (isColorDivider && !HONEYCOMB_OR_LATER) {
            canvas.save();
            // The strip spans the width inside the padding, is inset by dividerPadding at both
            // ends, and is dividerHeight tall.
            canvas.clipRect(getPaddingLeft() + dividerPadding, top,
                    getWidth() - getPaddingRight() - dividerPadding,
                    top + dividerHeight);
            divider.draw(canvas);
            canvas.restore();
        } else {
            divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() 
            		- getPaddingRight() - dividerPadding, top + dividerHeight);
            divider.draw(canvas);
        }
    }

    void drawVerticalDivider(Canvas canvas, int left) {
        if (isColorDivider && !HONEYCOMB_OR_LATER) {
            canvas.save();
            // The strip is dividerWidth wide and spans the height inside the padding, inset by
            // dividerPadding at top and bottom.
            canvas.clipRect(left, getPaddingTop() + dividerPadding,
                    left + dividerWidth,
                    getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
            canvas.restore();
        } else {
            divider.setBounds(left, getPaddingTop() + dividerPadding,
            		dividerWidth + left, getHeight() - getPaddingBottom() - dividerPadding);
            divider.draw(canvas);
        }
    }

    /**
     * Index 0 asks about the start divider and childCount about the end divider. An index between
     * them gets a middle divider only if some earlier child is not GONE, so leading GONE children
     * produce no divider.
     */
    protected boolean hasDividerBeforeChild(int childIndex) {
        if (childIndex == 0) {
            return (showDividers & SHOW_DIVIDER_BEGINNING) != 0;
        } else if (childIndex == getChildCount()) {
            return (showDividers & SHOW_DIVIDER_END) != 0;
        } else if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
            for (int i = childIndex - 1; i >= 0; i--) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isMeasureWithLargestChildEnabled() {
        return measureWithLargestChild;
    }

    @Override
    public void setMeasureWithLargestChildEnabled(boolean enabled) {
        // Takes effect on the next measure. No layout is requested here.
        measureWithLargestChild = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass runs first. The largest-child pass then works from the sizes it
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureWithLargestChild) {
            switch (getOrientation()) {
                case LinearLayout.HORIZONTAL:
                    measureHorizontalWithLargestChild();
                    break;
                case LinearLayout.VERTICAL:
                    measureVerticalWithLargestChild();
                    break;
                default:
                    break;
            }
        }
    }

    private void measureHorizontalWithLargestChild() {
        final int count = getChildCount();
        int maxWidth = 0;

        // Determine largest child
        for (int i = 0; i < count; i++) {
            maxWidth = Math.max(getChildAt(i).getMeasuredWidth(), maxWidth);
        }

        // Measure each child with largest child size
        int totalWidth = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            // Only weighted children are stretched to the largest width; others keep their own
            // width. For example, widths 40 (no weight), 60 (weighted) and 100 (weighted) give 40
            // + 100 + 100 = 240, plus margins and padding.
            if (lp.weight > 0) {
                // The height is fixed to the already measured value, so only the width changes.
                child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
                totalWidth += maxWidth;
            } else {
                totalWidth += child.getMeasuredWidth();
            }
            totalWidth += lp.leftMargin + lp.rightMargin;
        }
        // Only the width is recomputed. The height from the first pass is kept.
        setMeasuredDimension(totalWidth + getPaddingLeft() + getPaddingRight(), getMeasuredHeight());
    }

    private void measureVerticalWithLargestChild() {
        final int count = getChildCount();
        int maxHeight = 0;

        // Determine largest child
        for (int i = 0; i < count; i++) {
            maxHeight = Math.max(getChildAt(i).getMeasuredHeight(), maxHeight);
        }

        // Measure each child with largest child size
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            // Only weighted children are stretched to the largest height, and their width is kept
            // as measured.
            if (lp.weight > 0) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
                totalHeight += maxHeight;
            } else {
                totalHeight += child.getMeasuredHeight();
            }
            totalHeight += lp.topMargin + lp.bottomMargin;
        }

        totalHeight += getPaddingTop() + getPaddingBottom();

        // Only the height is recomputed. The width from the first pass is kept.
        setMeasuredDimension(getMeasuredWidth(), totalHeight);
    }
}

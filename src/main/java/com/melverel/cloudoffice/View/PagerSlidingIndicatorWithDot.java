package com.melverel.cloudoffice.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

public class PagerSlidingIndicatorWithDot extends HorizontalScrollView {
    public interface OnIndicatorItemClickListener {
        public boolean onIndicatorItemClick(int pos);
    }

    private LinearLayout tabsContainer;
    private ViewPager viewPager;

    private int tabCount;

    private int currentPosition = 0;
    private float positionOffset = 0;
    private int pagerPosition;

    private int dividerColor = 0x0;
    private int dividerWidth = 1;

    private boolean shouldExpand = false;
    private int backgroundColor = 0xFFFFFFFF;
    private int checkedBackgroundColor = 0x0;
    private int scrollOffset = 52;
    private int lastScrollX = 0;

    private Paint dividerPaint;
    private Paint indicatorPaint;
    private float density;
    private int cornerRadius;
    private RectF indicatorRect = new RectF();
    private LinearLayout.LayoutParams tabLayoutParams;
    private LinearLayout.LayoutParams expandedLayoutParams;
    private Path clipPath;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;

    private final PageChangeListener pageChangeListener = new PageChangeListener();

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            MethodBeat.i(93317);
            currentPosition = position;
            PagerSlidingIndicatorWithDot.this.positionOffset = positionOffset;
            // The fractional offset is turned into pixels using the width of the tab being left,
            // which is what scrollToTab adds to that tab's left edge.
            scrollToTab(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));

            invalidate();
            MethodBeat.o(93317);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            MethodBeat.i(93318);
            // State 0 is the idle state; snapping to the current item with no offset removes any
            // leftover partial scroll.
            if (state == 0) {
                scrollToTab(viewPager.getCurrentItem(), 0);
            }
            MethodBeat.o(93318);
        }

        @Override
        public void onPageSelected(int position) {
        }
    }

    public PagerSlidingIndicatorWithDot(Context context) {
        this(context, null);
    }

    public PagerSlidingIndicatorWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingIndicatorWithDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MethodBeat.i(94667);
        setFillViewport(true);
        // Software layering lets the later clipPath with rounded corners take effect on every
        // device.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);

        // get custom attrs
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.melverel.cloudoffice.AttrGroups.StyleableAttrs.PagerSlidingIndicator);
        shouldExpand = a.getBoolean(8, shouldExpand);
        scrollOffset = a.getDimensionPixelSize(7, scrollOffset);
        dividerColor = a.getColor(4, dividerColor);
        dividerWidth = a.getDimensionPixelSize(5, dividerWidth);
        backgroundColor = a.getColor(2, backgroundColor);
        checkedBackgroundColor = a.getColor(6, checkedBackgroundColor);
        cornerRadius = a.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm));
        a.recycle();

        // color
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        dividerPaint.setColor(backgroundColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        indicatorPaint.setColor(checkedBackgroundColor);
        indicatorPaint.setStyle(Paint.Style.FILL);

        // prepare LayoutParams for tabClick
        tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // prepare LayoutParams for fill shape
        expandedLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        clipPath = new Path();
        MethodBeat.o(94667);
    }

    @Override
    protected void onFinishInflate() {
        MethodBeat.i(94668);
        super.onFinishInflate();
        // The layout must declare a LinearLayout as the first child; the tabs are its children.
        tabsContainer = (LinearLayout) getChildAt(0);
        // The first tab is marked selected as soon as the child container exists.
        setSelection(0);
        MethodBeat.o(94668);
    }

    public TransitionTextViewWithDot getTabView(int position) {
        MethodBeat.i(94669);
        if (tabsContainer != null) {
            TransitionTextViewWithDot tabView = (TransitionTextViewWithDot) tabsContainer.getChildAt(position);
            MethodBeat.o(94669);
            return tabView;
        }
        MethodBeat.o(94669);
        return null;
    }

    public void setViewPager(ViewPager pager) {
        MethodBeat.i(94670);
        this.viewPager = pager;

        // The pager is stored before the adapter check, so it stays set even when this throws.
        if (pager.getAdapter() == null) {
            IllegalStateException e = new IllegalStateException("ViewPager does not have adapter instance.");
            MethodBeat.o(94670);
            throw e;
        }

        pager.addOnPageChangeListener(pageChangeListener);
        this.setupTabClickListeners();
        this.setupScrollOnLayout();
        MethodBeat.o(94670);
    }

    private void setupTabClickListeners() {
        MethodBeat.i(94671);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            final int position = i;
            View tabView = tabsContainer.getChildAt(i);
            Logger.debug("jdoe", "addItemClickListner() -------------" + i);
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodBeat.i(93950);

                    // A listener returning true consumes the click, and the page or selection is
                    // left unchanged.
                    if (onIndicatorItemClickListener == null || !onIndicatorItemClickListener.onIndicatorItemClick(position)) {
                        if (viewPager != null) {
                            // The page changes without animation, and the page change callbacks
                            // then move the indicator.
                            viewPager.setCurrentItem(position, false);
                        } else {
                            // Without a pager, the click only changes the statically drawn
                            // selection.
                            setSelection(position);
                        }
                    }
                    MethodBeat.o(93950);
                }
            });
        }
        MethodBeat.o(94671);
    }

    public void setupScrollOnLayout() {
        MethodBeat.i(94672);
        // The tab count comes from the adapter, not from the child views, so the two are expected
        // to match.
        this.tabCount = viewPager.getAdapter().getCount();
        // Scrolling to the current tab must wait for layout, because tab left edges are zero
        // before the first layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                MethodBeat.i(92811);
                // The listener removes itself on the first layout so later layouts do not reset
                // the scroll; the method was renamed at API 16.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                currentPosition = viewPager.getCurrentItem();
                scrollToTab(currentPosition, 0);
                MethodBeat.o(92811);
            }
        });
        MethodBeat.o(94672);
    }

    private void scrollToTab(int position, int positionOffset) {
        MethodBeat.i(94673);
        final int tabCount = this.tabCount;
        // With no adapter items counted yet, nothing is scrolled; this also guards calls made
        // before setupScrollOnLayout runs.
        if (tabCount == 0) {
            MethodBeat.o(94673);
            return;
        }

        // The target scroll is the tab's left edge plus the pixel part of the swipe, so the strip
        // follows the finger between tabs.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + positionOffset;

        // The first tab at rest stays flush with the left edge; every other position keeps
        // scrollOffset pixels of the previous tab visible.
        if (position > 0 || positionOffset > 0) {
            newScrollX -= scrollOffset;
        }

        // Skipping an unchanged target avoids issuing a scrollTo on every scroll callback.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
        MethodBeat.o(94673);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodBeat.i(94674);
        super.onDraw(canvas);
        if (isInEditMode()) {
            MethodBeat.o(94674);
            return;
        }

        final int height = getHeight();

        // 绘制背景色
        canvas.drawColor(backgroundColor);

        // 剪切裁剪
        canvas.save();

        // 圆角绘制
        float left = density;
        float top = density;
        float right = getWidth() - density;
        float bottom = getHeight() - density;
        indicatorRect.set(left, top, right, bottom);
        clipPath.reset();
        clipPath.addRoundRect(indicatorRect, cornerRadius, cornerRadius, Path.Direction.CCW);
        // Everything drawn until restore is clipped to the rounded rectangle, inset by one density
        // unit on each side, so the indicator never covers the rounded corners or the border
        // stroke.
        canvas.clipPath(clipPath);

        // indicator
        if (viewPager != null) {
            View currentTab = tabsContainer.getChildAt(currentPosition);
            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();

            // Blending toward the next tab only happens mid-swipe and only when a next tab exists,
            // so the last page never reads past the end of the container.
            if (positionOffset > 0f && currentPosition < tabCount - 1) {
                View nextTab = tabsContainer.getChildAt(currentPosition + 1);
                final float nextTabLeft = nextTab.getLeft();
                final float nextTabRight = nextTab.getRight();
                // The indicator edges are a linear blend of the current and next tab edges,
                // weighted by the page offset; at offset 0.25 with current left 0 and next left
                // 100, lineLeft is 25.
                lineLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
                lineRight = (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);
            }

            indicatorRect.set(lineLeft, 0, lineRight, height);
            indicatorPaint.setColor(checkedBackgroundColor);
            canvas.drawRect(indicatorRect, indicatorPaint);

            updateTabTransitions();
        } else {
            // In pager-less mode the highlight follows pagerPosition from setSelection, and an out
            // of range position draws no highlight.
            View tab = tabsContainer.getChildAt(pagerPosition);
            if (tab != null) {
                float lineLeft = tab.getLeft(), lineRight = tab.getRight();
                indicatorRect.set(lineLeft, 0, lineRight, height);
                indicatorPaint.setColor(checkedBackgroundColor);
                canvas.drawRect(indicatorRect, indicatorPaint);
            }
        }
        // Restore before the dividers so the border and divider lines are drawn unclipped on top
        // of the indicator.
        canvas.restore();
        drawDividers(canvas);
        MethodBeat.o(94674);
    }

    /**
     * Offset 0 marks a fully selected tab and 1 a fully unselected one; the current tab fades out
     * by positionOffset while the next fades in by its complement.
     */
    private void updateTabTransitions() {
        MethodBeat.i(94675);
        View currentTab = tabsContainer.getChildAt(currentPosition);

        // 当前标签页文本平滑过渡
        if (currentTab instanceof Transitionable) {
            ((Transitionable) currentTab).setOffset(positionOffset);
        }

        // 下一个标签页文本平滑过渡
        if (currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            if (nextTab instanceof Transitionable) {
                ((Transitionable) nextTab).setOffset(1f - positionOffset);
            }
        }

        // 其他标签页偏移置为 1
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            if (i != currentPosition && i != currentPosition + 1) {
                View tab = tabsContainer.getChildAt(i);
                if (tab instanceof Transitionable) {
                    ((Transitionable) tab).setOffset(1f);
                }
            }
        }
        MethodBeat.o(94675);
    }

    private void drawDividers(Canvas canvas) {
        MethodBeat.i(94676);
        float left = density;
        float top = density;
        float right = getWidth() - density;
        float bottom = getHeight() - density;
        indicatorRect.set(left, top, right, bottom);
        // The same paint is switched to stroke here, reusing the inset rectangle so the border
        // matches the clip outline.
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(density);
        dividerPaint.setColor(dividerColor);
        canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, dividerPaint);

        int count = tabsContainer.getChildCount();
        // Lines go only between tabs, at each tab's right edge, so the last tab gets no trailing
        // divider.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), top, tab.getRight(), bottom, dividerPaint);
        }
        MethodBeat.o(94676);
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener l) {
        this.onIndicatorItemClickListener = l;
    }

    /**
     * Works without a pager; the chosen tab gets offset 0 and all others offset 1.
     */
    public void setSelection(int position) {
        MethodBeat.i(94677);
        this.pagerPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (tab instanceof Transitionable) {
                ((Transitionable) tab).setOffset(i == position ? 0f : 1f);
            }
        }
        invalidate();
        MethodBeat.o(94677);
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public void setScrollOffset(int scrollOffset) {
        MethodBeat.i(94678);
        this.scrollOffset = scrollOffset;
        invalidate();
        MethodBeat.o(94678);
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    /**
     * The flag is stored and a layout requested, but the expanded layout params are not applied to
     * tabs here.
     */
    public void setShouldExpand(boolean shouldExpand) {
        MethodBeat.i(94679);
        this.shouldExpand = shouldExpand;
        requestLayout();
        MethodBeat.o(94679);
    }

    public void setCheckedBackgroundColor(int checkedBackgroundColor) {
        MethodBeat.i(94680);
        this.checkedBackgroundColor = checkedBackgroundColor;
        // The divider and border take on the checked color too, overriding any divider color from
        // attributes.
        dividerColor = checkedBackgroundColor;
        invalidate();
        MethodBeat.o(94680);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        MethodBeat.i(94681);
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only the swipe position is restored; the pager's own state decides the page once it is
        // attached.
        currentPosition = savedState.savedPosition;
        requestLayout();
        MethodBeat.o(94681);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        MethodBeat.i(94682);
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedPosition = currentPosition;
        MethodBeat.o(94682);
        return savedState;
    }

    public interface Transitionable {
        void setOffset(float offset);
    }

    static class SavedState extends BaseSavedState {
        int savedPosition;

        /**
         * Built in a static block so the creator exists before any parcel is read.
         */
        public static final Parcelable.Creator<SavedState> CREATOR;

        static {
            MethodBeat.i(93753);
            CREATOR = new Parcelable.Creator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel in) {
                    MethodBeat.i(95060);
                    SavedState savedState = createSavedState(in);
                    MethodBeat.o(95060);
                    return savedState;
                }

                @Override
                public SavedState[] newArray(int size) {
                    MethodBeat.i(95059);
                    SavedState[] savedStates = createArray(size);
                    MethodBeat.o(95059);
                    return savedStates;
                }

                public SavedState createSavedState(Parcel in) {
                    MethodBeat.i(95058);
                    SavedState savedState = new SavedState(in);
                    MethodBeat.o(95058);
                    return savedState;
                }

                public SavedState[] createArray(int size) {
                    return new SavedState[size];
                }
            };
            MethodBeat.o(93753);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the position after the superclass state, matching the write order in
         * writeToParcel.
         */
        private SavedState(Parcel in) {
            super(in);
            MethodBeat.i(93751);
            savedPosition = in.readInt();
            MethodBeat.o(93751);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodBeat.i(93752);
            super.writeToParcel(dest, flags);
            dest.writeInt(savedPosition);
            MethodBeat.o(93752);
        }
    }
}

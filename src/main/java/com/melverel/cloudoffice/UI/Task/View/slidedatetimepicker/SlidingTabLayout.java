/*
 * Horizontally scrolling tab bar kept in step with a ViewPager. setViewPager clears the strip,
 * registers a page listener and builds one tab per adapter page; each tab takes an equal share of
 * the width and switches the pager when clicked. Scroll and select callbacks pass the position and
 * offset to the inner TabStrip, which redraws an indicator under the selected tab and slides it
 * toward the next tab during a swipe. Tabs are inflated only while the strip is being populated,
 * so a custom tab layout must be set before setViewPager.
 */
package com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 上方的标签条: 每页一个标签, 点击切页, 选中页下方画指示条, 标题可单独改写.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The indicator and padding sizes are in dp and the text size is in sp; each is converted with
     * the display metrics when used.
     */
    private static final int INDICATOR_THICKNESS_DIPS = 3;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    /**
     * Zero means no custom layout, and tabs are then plain TextViews made by createDefaultTabView.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private ViewPager viewPager;
    private final TabStrip tabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fill-viewport lets the strip stretch to the full width when the tabs are narrow, so the
     * weighted tabs spread across it.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 指示条颜色, 多个颜色按页循环使用.
     */
    public void setSelectedIndicatorColors(int... colors) {
        // The array is kept by reference. onDraw picks colors[position % length], so one color
        // serves every tab and two colors alternate; at least one color must be passed, because
        // the modulo needs a non-zero length.
        tabStrip.indicatorColors = colors;
        tabStrip.invalidate();
    }

    /**
     * 用自定义布局作标签, textViewId 为其中显示标题的 TextView.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        // Read only in populateTabStrip, so it affects only tabs built by a later setViewPager
        // call.
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first; a null pager leaves the strip empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // positionOffset runs from 0 to 1 as the page at position is swiped toward
                    // position + 1.
                    tabStrip.onViewPagerPageChanged(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                    // Selecting a page snaps the indicator fully onto it (offset 0) and scrolls
                    // the bar toward that tab's left edge.
                    tabStrip.onViewPagerPageChanged(position, 0f);
                    View child = tabStrip.getChildAt(position);
                    if (child != null) {
                        smoothScrollTo(child.getLeft(), 0);
                    }
                }
            });
            populateTabStrip();
        }
    }

    /**
     * 改写第 index 个标签的标题.
     */
    public void setTabTitle(int index, String title) {
        // An out-of-range index returns null here and is ignored.
        View tab = tabStrip.getChildAt(index);
        if (tab == null) {
            return;
        }
        // Looks up the custom title view first, then falls back to the tab itself if it is a
        // TextView; any other tab is left unchanged.
        TextView titleView = tabViewTextViewId != 0 ? (TextView) tab.findViewById(tabViewTextViewId) : null;
        if (titleView == null && tab instanceof TextView) {
            titleView = (TextView) tab;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter, the strip stays empty.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView titleView = null;
            // A custom layout is inflated without being attached. If it has no view with the text
            // id, the title falls back to the tab itself when that is a TextView; otherwise no
            // title is set.
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            if (titleView == null && tabView instanceof TextView) {
                titleView = (TextView) tabView;
            }
            if (titleView != null) {
                CharSequence title = adapter.getPageTitle(i);
                // A null page title is shown as no text.
                titleView.setText(title == null ? "" : title);
            }
            // A width of 0 with weight 1 gives every tab the same share of the strip's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            // Copied to a final local so that each click handler keeps its own page index.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView, lp);
        }
        // Places the indicator under the pager's current page once the tabs exist.
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // Converts dp to pixels: 16 dp at density 2.0 gives 32 px, and the int cast truncates any
        // fraction.
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * 标签容器, 在选中标签下方画指示条.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private final int indicatorThickness;
        /**
         * A single default color, replaced by setSelectedIndicatorColors.
         */
        private int[] indicatorColors = {0xFF33B5E5};
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default; this turns drawing on so the indicator gets
            // painted.
            setWillNotDraw(false);
            // 3 dp at density 2.0 gives a 6 px bar.
            indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int childCount = getChildCount();
            // Draws nothing before tabs exist, or when the position is past the last tab.
            if (childCount == 0 || selectedPosition >= childCount) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            int left = selected.getLeft();
            int right = selected.getRight();
            // Both edges move between the selected tab and the next one. With offset 0.25, a left
            // edge going from 0 to 200 px lands at 50 px. The last tab has no next tab, so its
            // indicator stays put.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * next.getLeft() + (1f - selectionOffset) * left);
                right = (int) (selectionOffset * next.getRight() + (1f - selectionOffset) * right);
            }
            // The color cycles by page: with two colors, page 3 uses colors[1].
            indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
            int height = getHeight();
            // The bar runs along the strip's bottom edge and is indicatorThickness pixels tall.
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }
    }
}

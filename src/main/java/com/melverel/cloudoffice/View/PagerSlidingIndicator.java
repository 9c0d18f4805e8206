/*
 * Follows a ViewPager through a private page listener. The listener stores the left page of the
 * swipe and the fraction moved toward the next page, then updates each tab, scrolls the row and
 * redraws the underline. Every event is then passed on to one optional outside listener.
 * container() finds the tab container once and caches it, and refresh() rebuilds text tabs or
 * keeps the layout's tabs before binding clicks. A click goes first to an optional veto listener,
 * then jumps the pager without animation. setViewPager needs a pager that already has an adapter.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * A tab row for a ViewPager. The tabs are the children of the LinearLayout that the layout puts
 * inside, or, when there is none, one text tab per page title of the adapter. Tabs that are
 * {@link ProgressListener}s follow the swipe (1 for the page shown, 0 for the others), and an
 * underline is drawn under the page shown.
 */
public class PagerSlidingIndicator extends HorizontalScrollView {

    /** A tab view that changes with the share (0..1) of its page on screen. */
    public interface ProgressListener {
        /**
         * Example: halfway through a swipe from page 2 to page 3, tab 2 gets 0.5, tab 3 gets 0.5
         * and every other tab gets 0.
         */
        void setTransitionProgress(float ratio);
    }

    /** A click on a tab; true when it is handled there and the page must not change. */
    public interface OnIndicatorItemClickListener {
        boolean onIndicatorItemClick(int position);
    }

    /**
     * Resolved once by container(). ownTabs is true only when that call had to create the
     * container, and only then does refresh replace the tabs with text tabs.
     */
    private LinearLayout tabsContainer;
    private boolean ownTabs;
    protected ViewPager viewPager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnIndicatorItemClickListener onIndicatorItemClickListener;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The left page of the current swipe, which is not always the selected page. currentOffset is
     * the 0..1 fraction of the way to currentPosition + 1.
     */
    private int currentPosition;
    private float currentOffset;
    /**
     * Underline thickness in pixels, converted from 2dp in the constructor.
     */
    private int indicatorHeight;
    /**
     * Used both for the underline paint and for the text colour of a selected plain TextView tab.
     */
    private int checkedBackgroundColor;

    /**
     * Updates the state first and forwards afterwards, so the outside listener sees the tabs
     * already updated.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentOffset = positionOffset;
            updateProgress();
            scrollToTab(position, positionOffset);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // The offset is reset so the selected tab shows as fully selected at once, before the
            // scroll settles.
            currentOffset = 0f;
            updateProgress();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingIndicator(Context context) {
        this(context, null);
    }

    public PagerSlidingIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport lets the weighted tabs stretch to the full width. Clearing the
        // will-not-draw flag is needed because a ViewGroup otherwise skips onDraw, and the
        // underline would never appear.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // The cast truncates. For example, a density of 2.625 gives 5.25, which becomes 5px.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        checkedBackgroundColor = ThemeDrawableUtils.themePrimaryColor(context);
        indicatorPaint.setColor(checkedBackgroundColor);
    }

    /**
     * The result is cached by the first call. If that call comes before the layout's children are
     * added, a new container is created and ownTabs is set.
     */
    private LinearLayout container() {
        if (tabsContainer == null) {
            if (getChildCount() > 0 && getChildAt(0) instanceof LinearLayout) {
                tabsContainer = (LinearLayout) getChildAt(0);
            } else {
                tabsContainer = new LinearLayout(getContext());
                tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
                addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                ownTabs = true;
            }
        }
        return tabsContainer;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing before adding keeps the listener registered only once when the same pager is
        // set again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        refresh();
    }

    /** Builds the text tabs again from the adapter (when the tabs are not the layout's own) and binds the clicks. */
    public void refresh() {
        LinearLayout container = container();
        // Tabs supplied by the layout are never rebuilt here. Only their click listeners are
        // replaced below.
        if (ownTabs && viewPager != null && viewPager.getAdapter() != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            container.removeAllViews();
            // Horizontal padding of 12dp. At a density of 2, that is 24px.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setSingleLine();
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tab.setPadding(padding, 0, padding, 0);
                CharSequence title = adapter.getPageTitle(i);
                tab.setText(title != null ? title : "");
                // Zero width with weight 1 splits the row evenly among the tabs.
                container.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        // Every child gets a click listener, replacing any listener set on it before.
        for (int i = 0; i < container.getChildCount(); i++) {
            final int position = i;
            container.getChildAt(i).setOnClickListener(v -> onTabClick(position));
        }
        updateProgress();
        invalidate();
    }

    private void onTabClick(int position) {
        // A veto listener that returns true stops the page from changing.
        if (onIndicatorItemClickListener != null && onIndicatorItemClickListener.onIndicatorItemClick(position)) {
            return;
        }
        if (viewPager != null) {
            // Changes the page without animation. The pager then calls pageListener, which updates
            // the tabs.
            viewPager.setCurrentItem(position, false);
        } else {
            setSelection(position);
        }
    }

    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        this.onIndicatorItemClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Marks position as the selected tab (without a pager, or before the pager is set). */
    public void setSelection(int position) {
        currentPosition = position;
        currentOffset = 0f;
        // Skipping the same item avoids a needless call into the pager. Otherwise
        // pageListener.onPageSelected sets the same state again.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
        updateProgress();
        invalidate();
    }

    public View getTabView(int position) {
        LinearLayout container = container();
        // Returns null when the position is out of range, so callers such as onDraw can ask for
        // currentPosition + 1 on the last page.
        return position >= 0 && position < container.getChildCount() ? container.getChildAt(position) : null;
    }

    public void setCheckedBackgroundColor(int color) {
        checkedBackgroundColor = color;
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Example: currentPosition 1 and offset 0.3 give tab 1 a progress of 0.7, tab 2 a progress of
     * 0.3 and the rest 0. Plain tabs switch their selected state once progress passes 0.5, so at
     * offset 0.6 tab 2 becomes the selected one.
     */
    private void updateProgress() {
        LinearLayout container = container();
        for (int i = 0; i < container.getChildCount(); i++) {
            float progress;
            if (i == currentPosition) {
                progress = 1f - currentOffset;
            } else if (i == currentPosition + 1) {
                progress = currentOffset;
            } else {
                progress = 0f;
            }
            View child = container.getChildAt(i);
            if (child instanceof ProgressListener) {
                ((ProgressListener) child).setTransitionProgress(progress);
            } else {
                child.setSelected(progress > 0.5f);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(progress > 0.5f ? checkedBackgroundColor : 0xff666666);
                }
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        View tab = getTabView(position);
        if (tab != null) {
            // Keeps the tab being left about one third of the width from the left edge, clamped at
            // 0. Example: left 300, tab width 200, offset 0.5 and a view width of 900 give 300 +
            // 100 - 300 = 100.
            scrollTo(Math.max(0, tab.getLeft() + (int) (offset * tab.getWidth()) - getWidth() / 3), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = getTabView(currentPosition);
        if (current == null) {
            return;
        }
        // The underline moves linearly from the current tab's edges to the next tab's edges.
        // Example: current spans 0..200, next spans 200..500 and the offset is 0.5, so it draws
        // from 100 to 350.
        float left = current.getLeft();
        float right = current.getRight();
        View next = getTabView(currentPosition + 1);
        // On the last tab there is no next tab, so the underline stays under the current one.
        if (next != null && currentOffset > 0f) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}

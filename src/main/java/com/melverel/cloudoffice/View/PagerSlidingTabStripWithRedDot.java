/*
 * Builds one TabView per adapter page in a LinearLayout it owns, keeping them in the tabs list,
 * and may add one trailing button after them. A private PageListener follows the pager: the left
 * page and swipe offset drive the scroll and the underline, while title colours change only on
 * page selection. Every event is then forwarded to an optional outside listener. A tab's model is
 * found per page by reflection on the adapter, and TabHolder.refresh turns it into a title and red
 * dot. setViewPager needs a pager with an adapter; notifyDataSetChanged rebuilds everything and
 * refreshTitles updates titles and dots in place.
 */
package com.melverel.cloudoffice.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab row for a ViewPager: one tab per page with the page title, an underline under the
 * selected tab that follows the pager, and a red dot per tab for pages whose model
 * ({@link TabItem}) asks for it. A click on a tab selects its page; a click on the selected tab
 * is passed to the re-click listener.
 */
public class PagerSlidingTabStripWithRedDot extends HorizontalScrollView {

    /** The model of a tab, given by the pager's adapter (getTab(int), getItemObject(int) or getPageItem(int)). */
    public interface TabItem {
        int getTabId();

        /**
         * Each default delegates one level down, and refresh reads only getDisplayTitle and
         * isShowRedDot. An implementer can override either level of each chain.
         */
        default int getPosition() {
            return getTabId();
        }

        default boolean hasRedDot() {
            return false;
        }

        default boolean isShowRedDot() {
            return hasRedDot();
        }

        default String getTitle() {
            return null;
        }

        default String getDisplayTitle() {
            return getTitle();
        }
    }

    /**
     * Called before the page changes, when a tab other than the selected one is clicked.
     */
    public interface OnNonSelectedItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Called by the trailing button that setOnSelectMemberListener adds.
     */
    public interface OnSelectMemberListener {
        void onSelectMember();
    }

    /** One tab: the title and its red dot. */
    public static class TabHolder extends FrameLayout {
        protected final TextView titleView;
        protected final View redDotView;
        /**
         * Null when the adapter offers no TabItem for this page. pageTitle is then the only source
         * of the title.
         */
        protected TabItem tabModel;
        protected CharSequence pageTitle;

        public TabHolder(Context context) {
            super(context);
            titleView = new TextView(context);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine();
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            redDotView = new View(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            redDotView.setBackground(dot);
            // The dot is 7dp across. A top margin of the same size places it one diameter below
            // the top-end corner.
            int size = (int) (7 * context.getResources().getDisplayMetrics().density);
            LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            lp.topMargin = size;
            addView(redDotView, lp);
            // Hidden until refresh finds a model that asks for the dot.
            redDotView.setVisibility(GONE);
        }

        public Optional<TabItem> getTabModel() {
            return Optional.ofNullable(tabModel);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public void setRedDotVisible(boolean visible) {
            redDotView.setVisibility(visible ? VISIBLE : GONE);
        }

        /** Shows the model's title (else the page title) and red dot again. */
        public void refresh() {
            // Title order is the model's display title, then the adapter's page title, then an
            // empty string. The dot shows only when a model exists and asks for it.
            String title = tabModel != null ? tabModel.getDisplayTitle() : null;
            titleView.setText(title != null ? title : (pageTitle != null ? pageTitle : ""));
            setRedDotVisible(tabModel != null && tabModel.isShowRedDot());
        }
    }

    public static class TabView extends TabHolder {
        public TabView(Context context) {
            super(context);
        }
    }

    private final LinearLayout tabsContainer;
    /**
     * Index i holds the tab for page i. The trailing button is in tabsContainer but never in this
     * list.
     */
    private final List<TabView> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private AdapterView.OnItemClickListener onItemReClick;
    private OnNonSelectedItemClickListener nonSelectedItemClickListener;
    private OnSelectMemberListener onSelectMemberListener;
    private ImageView selectMemberView;
    /**
     * The left page of the swipe while dragging, set back to the pager's item when scrolling goes
     * idle. currentPositionOffset is the 0..1 fraction toward the next tab.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int indicatorHeight;
    private int tabPadding;
    private int titleColor = 0xff666666;
    private int titleSelectedColor;

    public PagerSlidingTabStripWithRedDot(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripWithRedDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripWithRedDot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        // Without clearing this flag the ViewGroup would skip onDraw, and no underline would
        // appear.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        titleSelectedColor = ThemeDrawableUtils.themePrimaryColor(context);
        indicatorPaint.setColor(titleSelectedColor);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first keeps a single registration when the same pager is set again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnItemReClick(AdapterView.OnItemClickListener listener) {
        this.onItemReClick = listener;
    }

    public void setNonSeletecItemClickListner(OnNonSelectedItemClickListener listener) {
        this.nonSelectedItemClickListener = listener;
    }

    /** Adds a trailing button that calls listener. */
    public void setOnSelectMemberListener(OnSelectMemberListener listener) {
        this.onSelectMemberListener = listener;
        // The button is created only once. Later calls only replace the listener, which the click
        // lambda reads from the field each time.
        if (selectMemberView == null) {
            selectMemberView = new ImageView(getContext());
            selectMemberView.setImageResource(android.R.drawable.ic_menu_myplaces);
            selectMemberView.setPadding(tabPadding, 0, tabPadding, 0);
            selectMemberView.setOnClickListener(v -> {
                if (onSelectMemberListener != null) {
                    onSelectMemberListener.onSelectMember();
                }
            });
            tabsContainer.addView(selectMemberView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        indicatorPaint.setColor(ContextCompat.getColor(getContext(), resId));
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        indicatorHeight = heightPx;
        invalidate();
    }

    public void setTitleSelectedColor(int color) {
        titleSelectedColor = color;
        updateTitleColors();
    }

    public void setCurrentItem(int position) {
        if (pager != null) {
            // The pager's listener also fires. Setting currentPosition here as well updates the
            // colours even without a pager.
            pager.setCurrentItem(position);
        }
        currentPosition = position;
        updateTitleColors();
        invalidate();
    }

    public int getCurrentItem() {
        // Prefers the pager's own item, because currentPosition can point at the left page during
        // a drag.
        return pager != null ? pager.getCurrentItem() : currentPosition;
    }

    public TabHolder getTab(int position) {
        return getTabView(position);
    }

    public TabView getTabView(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public View getRedDotView(int position) {
        TabView tab = getTabView(position);
        return tab != null ? tab.redDotView : null;
    }

    /** Builds the tabs again from the pager's adapter. */
    public void notifyDataSetChanged() {
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        // Only the tabs are removed, so a trailing button added earlier stays.
        for (TabView tab : tabs) {
            tabsContainer.removeView(tab);
        }
        tabs.clear();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.pageTitle = adapter.getPageTitle(i);
            // The title and model are set before refresh, which reads them.
            tab.tabModel = findModel(adapter, i);
            tab.refresh();
            tab.setOnClickListener(v -> onTabClick(v, position));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // Inserting at index i keeps the tabs ahead of the trailing button.
            tabsContainer.addView(tab, i, lp);
            tabs.add(tab);
        }
        // Example: with 3 pages and currentPosition 5, the position becomes 2. With no pages it
        // becomes 0.
        if (currentPosition >= count) {
            currentPosition = Math.max(0, count - 1);
        }
        updateTitleColors();
        invalidate();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refreshTabs() {
        notifyDataSetChanged();
    }

    /** Reads the titles and red dots from the tab models again. */
    public void refreshTitles() {
        if (pager != null && pager.getAdapter() != null) {
            // Both limits apply because the adapter may now have more or fewer pages than there
            // are tabs; extra tabs keep their old page title.
            for (int i = 0; i < tabs.size() && i < pager.getAdapter().getCount(); i++) {
                tabs.get(i).pageTitle = pager.getAdapter().getPageTitle(i);
            }
        }
        for (TabView tab : tabs) {
            tab.refresh();
        }
    }

    public void refreshRedDots() {
        refreshTitles();
    }

    public void initRedDots() {
        refreshTitles();
    }

    /**
     * Only hides the dots. A later refreshTitles or refreshRedDots shows them again wherever the
     * model still asks for them.
     */
    public void resetRedDots() {
        for (TabView tab : tabs) {
            tab.setRedDotVisible(false);
        }
    }

    /**
     * Tries the four method names in order and returns the first result that is a TabItem. Names
     * that are missing, throw, or return anything else are skipped, and null is returned when none
     * fit. This runs for every page on each rebuild.
     */
    private static TabItem findModel(PagerAdapter adapter, int position) {
        for (String name : new String[]{"getTab", "getItemObject", "getPageItem", "getItemData"}) {
            try {
                Method method = findMethod(adapter.getClass(), name);
                if (method == null) {
                    continue;
                }
                // Lets private or package-level adapter methods be called too.
                method.setAccessible(true);
                Object model = method.invoke(adapter, position);
                if (model instanceof TabItem) {
                    return (TabItem) model;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // the adapter has no model for this page
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String name) {
        // Walks up from the adapter's class to just below Object, matching only methods declared
        // with a single primitive int parameter.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, int.class);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private void onTabClick(View view, int position) {
        int selected = getCurrentItem();
        // A click on the selected tab never changes the page. The re-click listener gets a null
        // parent and the position as both position and id.
        if (position == selected) {
            if (onItemReClick != null) {
                onItemReClick.onItemClick(null, view, position, position);
            }
            return;
        }
        if (nonSelectedItemClickListener != null) {
            nonSelectedItemClickListener.onItemClick(position);
        }
        setCurrentItem(position);
    }

    private void updateTitleColors() {
        for (int i = 0; i < tabs.size(); i++) {
            // Colours follow only currentPosition, with no blending during a swipe, unlike the
            // underline.
            tabs.get(i).titleView.setTextColor(i == currentPosition ? titleSelectedColor : titleColor);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // Keeps the tab about a third of the width from the left edge, clamped at 0. Example: left
        // 400, offset 50 and a width of 900 give 400 + 50 - 300 = 150.
        int newScrollX = tabs.get(position).getLeft() + offset - getWidth() / 3;
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.isEmpty() || currentPosition >= tabs.size()) {
            return;
        }
        View current = tabs.get(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabs.size() - 1) {
            View next = tabs.get(currentPosition + 1);
            // Linear blend toward the next tab. Example: current spans 0..200, next spans 200..400
            // and the offset is 0.25, giving left 50 and right 250.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the left page. onPageSelected may have set a different
            // page, so the underline and the colours can briefly disagree.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabs.size()) {
                scrollToChild(position, (int) (positionOffset * tabs.get(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the state snaps to the pager's real item, which clears any
            // leftover offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            updateTitleColors();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}

package com.melverel.cloudoffice.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent.ThemeColor;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThemeColorUtils;
import com.melverel.cloudoffice.Util.TintDrawable;
import com.melverel.cloudoffice.StyleableAttrs;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MainNavigationBar extends HorizontalScrollView {

  public interface TabIconProvider {
    int getIconRes(int paramInt);
    int getSelectedIconRes(int paramInt);
  }

  /**
   * loadIcons takes drawable resource ids. setIconAttrs takes theme attributes and resolves them
   * first.
   */
  public static abstract interface Tab {

    public abstract int getBadgeCount();

    public abstract void setBadgeCount(int paramInt);

    public abstract void loadIcons(int paramInt1, int paramInt2);

    public abstract void addTag(String paramString);

    @Deprecated
    public abstract void setActive(boolean paramBoolean);

    public abstract void updateStyle();
    public abstract void setIconAttrs(int paramInt1, int paramInt2);

    public abstract void removeTag(String paramString);

    public abstract boolean isActive();

    public abstract void setSelected(boolean paramBoolean);

    public abstract int getTagCount();
  }

  /**
   * A tab as the screens see it: a Tab with a tip dot that is shown under a tag.
   */
  public interface NavigationItem extends Tab {

    void setTipText(String tag);

    void setDefaultText(String tag);

    boolean isDotShown();

    /** View.setActivated: the chat tab is activated while unread messages wait. */
    void setActivated(boolean activated);

    default void setIcons(int normalIcon, int selectedIcon) {
      loadIcons(normalIcon, selectedIcon);
    }
  }

  /**
   * Page-level callbacks for the tab switches. Every method has a default; the other names lead to
   * onNavigationItemSelected, onNavigationItemReselected and onNavigationItemUnselected, so a page
   * that overrides those three hears every switch whatever name its holder calls.
   */
  public interface NavigationListener {

    default void onNavigationItemSelected(NavigationItem item, int position) {
    }

    default void onNavigationItemReselected(NavigationItem item, int position) {
    }

    default void onNavigationItemUnselected(NavigationItem item, int position) {
    }

    default void onTabSelected(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onTabReselected(NavigationItem item, int position) {
      onNavigationItemReselected(item, position);
    }

    default void onTabUnselected(NavigationItem item, int position) {
      onNavigationItemUnselected(item, position);
    }

    default void onNavigationSelected(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onNavigationReselected(NavigationItem item, int position) {
      onNavigationItemReselected(item, position);
    }

    default void onNavigationUnselected(NavigationItem item, int position) {
      onNavigationItemUnselected(item, position);
    }

    default void onItemSelected(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onItemReselected(NavigationItem item, int position) {
      onNavigationItemReselected(item, position);
    }

    default void onItemUnselected(NavigationItem item, int position) {
      onNavigationItemUnselected(item, position);
    }

    default void dispatchNavItemSelect(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void dispatchNavItemReselect(NavigationItem item, int position) {
      onNavigationItemReselected(item, position);
    }

    default void dispatchNavItemUnselect(NavigationItem item, int position) {
      onNavigationItemUnselected(item, position);
    }

    default void onNavTabSelected(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onNavTabReselected(NavigationItem item, int position) {
      onNavigationItemReselected(item, position);
    }

    default void onNavTabChanged(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onNavTabClicked(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onNavigationItemClick(NavigationItem item, int position) {
      onNavigationItemSelected(item, position);
    }

    default void onNavigationItemPressed(NavigationItem item, int position) {
    }

    default void onNavigationItemLongPressed(NavigationItem item, int position) {
    }

    default void onTabDoubleClicked(NavigationItem item, int position) {
    }
  }

  /**
   * Touches on the tabs, for the screen that holds the bar (see setOnNavigationTabTouchListener).
   */
  public interface NavigationTouchListener extends OnTabLongClickListener {

    void onNavigationTabSelected(NavigationItem item, int position);

    void onNavigationTabReselected(NavigationItem item, int position);

    void onNavigationTabTapped(NavigationItem item, int position);
  }

  /**
   * A pager adapter that gives each tab its icons as drawable resource ids, already resolved from
   * its theme attributes, and the name of its animation.
   */
  public interface NavigationBarListener {

    int getNormalIcon(int position);

    int getSelectedIcon(int position);

    String getTabAnimation(int position);
  }

  public static class TabData {
    public int iconRes;
    public int selectedIconRes;
    public String title;
    public int position;
  }

  private static final int[] ATTRS = { 16842901, 16842904 };
  private final MainNavigationBar.InternalPageListener internalPageListener = new MainNavigationBar.InternalPageListener();
  public ViewPager.OnPageChangeListener pageChangeListener;
  private MainNavigationBar.OnNavigationTabTouchListener tabTouchListener;
  private MainNavigationBar.OnTabLongClickListener longClickListener;
  private ViewPager viewPager;
  private int tabCount;
  private int currentPosition = 0;
  private Paint dividerPaint;
  private int indicatorColor = -10066330;
  private int underlineColor = 450813662;
  private int dividerColor = 436207616;
  private boolean shouldExpand = false;
  private boolean allCaps = true;
  private int scrollOffset = 52;
  private int indicatorHeight = 8;
  private int underlineHeight = 1;
  private int dividerPadding = 12;
  private int tabPaddingLeftRight = 24;
  private int dividerWidth = 1;
  private int textSize = 12;
  private int textColor = -1;
  private Typeface typeface = null;
  private int typefaceStyle = 1;
  private int lastScrollX = 0;
  private int tabBackgroundResId = R.drawable.aj;
  private boolean showDivider = true;
  private Drawable dividerDrawable;
  private int dividerDrawableHeight;
  private int[] normalIconAttrs = { R.attr.a4f, R.attr.a4d, R.attr.a4b };
  private int[] selectedIconAttrs = { R.attr.a4g, R.attr.a4e, R.attr.a4c };
  private Locale locale;
  private List<Tab> tabs;
  private LinearLayout tabsContainer;
  private Paint indicatorPaint;
  private LinearLayout.LayoutParams defaultTabLayoutParams;
  private LinearLayout.LayoutParams expandedTabLayoutParams;

  public MainNavigationBar(Context context) {
    this(context, null);
  }

  public MainNavigationBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MainNavigationBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Fill-viewport lets the tab row stretch across the bar when the tabs are narrower than it.
    // Without setWillNotDraw(false) this ViewGroup would skip onDraw and the divider would not
    // appear.
    setFillViewport(true);
    setWillNotDraw(false);

    tabsContainer = new LinearLayout(context);
    tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
    tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addView(tabsContainer);

    DisplayMetrics dm = getResources().getDisplayMetrics();
    // The defaults are converted from dp (text size from sp) before the attributes are read. Sizes
    // given in XML then replace the converted values instead of being scaled again.
    scrollOffset = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm));
    indicatorHeight = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm));
    underlineHeight = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm));
    dividerPadding = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm));
    tabPaddingLeftRight = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm));
    dividerWidth = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm));
    textSize = ((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm));

    // Index 0 is read as the text size and index 1 as the text color, so the order of ATTRS must
    // match these reads.
    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
    textSize = a.getDimensionPixelSize(0, textSize);
    textColor = a.getColor(1, textColor);
    a.recycle();

    a = context.obtainStyledAttributes(attrs, StyleableAttrs.PagerSlidingTabStrip);
    indicatorColor = a.getColor(2, indicatorColor);
    underlineColor = a.getColor(15, underlineColor);
    dividerColor = a.getColor(0, dividerColor);
    indicatorHeight = a.getDimensionPixelSize(3, indicatorHeight);
    underlineHeight = a.getDimensionPixelSize(16, underlineHeight);
    dividerPadding = a.getDimensionPixelSize(1, dividerPadding);
    tabPaddingLeftRight = a.getDimensionPixelSize(12, tabPaddingLeftRight);
    tabBackgroundResId = a.getResourceId(11, tabBackgroundResId);
    shouldExpand = a.getBoolean(8, shouldExpand);
    scrollOffset = a.getDimensionPixelSize(7, scrollOffset);
    allCaps = a.getBoolean(13, allCaps);
    showDivider = a.getBoolean(9, showDivider);
    a.recycle();

    indicatorPaint = new Paint();
    indicatorPaint.setAntiAlias(true);
    indicatorPaint.setStyle(Paint.Style.FILL);

    dividerPaint = new Paint();
    dividerPaint.setAntiAlias(true);
    dividerPaint.setStrokeWidth(dividerWidth);

    this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, -1, 1.0F);

    if (this.locale == null)
    {
      this.locale = getResources().getConfiguration().locale;
    }

    // Takes the default divider drawable and height from a throwaway ListView built with this
    // context, so the top line matches list dividers in the current theme.
    if (this.showDivider) {
      ListView localListView = new ListView(context);
      this.dividerDrawable = localListView.getDivider();
      this.dividerDrawableHeight = localListView.getDividerHeight();

      localListView.setDivider(null);
    }

    this.tabs = new ArrayList();
  }

  public void setViewPager(ViewPager pager)
  {
    this.viewPager = pager;
    // Throws IllegalStateException when the pager has no adapter. populateTabs reads the adapter's
    // count and titles.
    if (pager.getAdapter() == null) {
      throw new IllegalStateException("ViewPager does not have adapter instance.");
    }

    // This replaces any listener already on the pager. Other code that wants page events must
    // register through setOnPageChangeListener, which this listener forwards to.
    pager.setOnPageChangeListener(this.internalPageListener);

    populateTabs();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    this.pageChangeListener = listener;
  }

  public void setOnNavigationTabTouchListener(MainNavigationBar.OnNavigationTabTouchListener listener) {
    this.tabTouchListener = listener;
  }

  public void setOnNavigationTabTouchListener(final NavigationTouchListener listener) {
    if (listener == null) {
      this.tabTouchListener = null;
      return;
    }
    this.tabTouchListener = new OnNavigationTabTouchListener() {
      public void onTabSelected(Tab tab, int position) {
        listener.onNavigationTabSelected((NavigationItem) tab, position);
      }

      public void onTabReselected(Tab tab, int position) {
        listener.onNavigationTabReselected((NavigationItem) tab, position);
      }

      public void onTabDoubleTap(Tab tab, int position) {
        listener.onNavigationTabTapped((NavigationItem) tab, position);
      }
    };
  }

  /**
   * Rebuilds every tab from the adapter, so repeated calls do not duplicate tabs. viewPager must
   * already be set. Tabs are built only when the adapter implements TabIconProvider, and each page
   * title must be non-null because toString is called on it.
   */
  public void populateTabs()
  {
    this.tabs.clear();

    this.tabsContainer.removeAllViews();

    this.tabCount = this.viewPager.getAdapter().getCount();


    for (int i = 0; i < this.tabCount; i++)
    {
      if ((this.viewPager.getAdapter() instanceof MainNavigationBar.TabIconProvider))
      {
        MainNavigationBar.TabData data = new MainNavigationBar.TabData();
        data.position = i;
        data.iconRes = ((MainNavigationBar.TabIconProvider)this.viewPager.getAdapter()).getIconRes(i);
        data.selectedIconRes = ((MainNavigationBar.TabIconProvider)this.viewPager.getAdapter()).getSelectedIconRes(i);
        data.title = this.viewPager.getAdapter().getPageTitle(i).toString();

        addTabFromData(i, data);
      }
      else if (this.viewPager.getAdapter() instanceof NavigationBarListener)
      {
        NavigationBarListener iconSource = (NavigationBarListener) this.viewPager.getAdapter();
        MainNavigationBar.TabData data = new MainNavigationBar.TabData();
        data.position = i;
        data.iconRes = iconSource.getNormalIcon(i);
        data.selectedIconRes = iconSource.getSelectedIcon(i);
        data.title = this.viewPager.getAdapter().getPageTitle(i).toString();

        addTabFromData(i, data);
      }

    }

    updateTextStyle();
    updateTabSelection();

    // Child positions read by scrollToTab are known only after layout. The listener removes
    // itself, so each populateTabs call scrolls once. Before API 16 only the older removal method
    // exists.
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      @SuppressLint({ "NewApi" })
      public void onGlobalLayout()
      {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
          getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else {
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        MainNavigationBar.this.currentPosition = MainNavigationBar.this.viewPager.getCurrentItem();
        MainNavigationBar.this.scrollToTab(MainNavigationBar.this.currentPosition, 0);
      }
    });
  }

  public void updateTabStyles()
  {
    for (int i = 0; i < this.tabs.size(); i++)
    {
      MainNavigationBar.Tab tab = this.tabs.get(i);
      tab.updateStyle();
      tab.setIconAttrs(getNormalIconAttr(i), getSelectedIconAttr(i));
    }
  }

  /**
   * Both icon attribute arrays have three entries, so these lookups accept positions 0 to 2 only.
   */
  private int getNormalIconAttr(int position) {
    return this.normalIconAttrs[position];
  }

  private int getSelectedIconAttr(int position) {
    return this.selectedIconAttrs[position];
  }

  /**
   * Re-reads the tab icons from the current theme and marks the current page's tab as selected.
   */
  public void refresh() {
    updateTabStyles();
    if (this.viewPager != null) {
      updateTabSelection();
    }
    invalidate();
  }

  public NavigationItem getItem(int i) {
    return (NavigationItem) this.tabs.get(i);
  }

  public MainNavigationBar.Tab getTab(int i) {
    return this.tabs.get(i);
  }

  /**
   * View.setSelected passes the selected state down to a tab's children. That drives the selected
   * entry of each icon's state list.
   */
  private void updateTabSelection() {
    int curIndex = this.viewPager.getCurrentItem();
    for (int i = 0; i < this.tabCount; i++)
      getTab(i).setSelected(i == curIndex);
  }

  private void addTabFromData(int position, MainNavigationBar.TabData data)
  {
    MainNavigationBar.TabView tabView = new MainNavigationBar.TabView(getContext());
    tabView.bind(data);

    addTabView(position, tabView);
  }



  /**
   * Layout params are chosen when the tab is added. A later setShouldExpand only affects tabs
   * added by the next populateTabs.
   */
  private void addTabView(int position, MainNavigationBar.Tab tab) {
    this.tabs.add(tab);
    View tabView = (View) tab;
    tabView.setFocusable(true);
    tabView.setPadding(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);

    this.tabsContainer.addView(tabView, position, this.shouldExpand ? this.expandedTabLayoutParams : this.defaultTabLayoutParams);
  }

  /**
   * Changes only direct children that are TextViews. Unit 0 is pixels, matching textSize, which
   * already holds pixels.
   */
  private void updateTextStyle() {
    View child;
    TextView tab;
    for (int i = 0; i < this.tabCount; i++) {
      child = this.tabsContainer.getChildAt(i);
      if ((child instanceof TextView)) {
        tab = (TextView)child;
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        tab.setTypeface(this.typeface, this.typefaceStyle);
        tab.setTextColor(this.textColor);
        // setAllCaps exists from API 14. Older versions rewrite the text itself in upper case for
        // the stored locale.
        if (this.allCaps)
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            tab.setAllCaps(true);
          else
            tab.setText(tab.getText().toString().toUpperCase(this.locale));
      }
    }
  }

  /**
   * Scrolls so the tab's left edge sits scrollOffset px from the strip's left edge, leaving part
   * of the previous tab visible. Only the first tab at rest skips the subtraction, so it scrolls
   * to 0. Example: tab 2 at left 300px with scrollOffset 104px scrolls to 196. Returns at once
   * when there are no tabs.
   */
  private void scrollToTab(int tabPosition, int positionOffset)
  {
    if (this.tabCount == 0) {
      return;
    }

    int newScrollX = this.tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;
    if ((tabPosition > 0) || (positionOffset > 0)) {
      newScrollX -= this.scrollOffset;
    }

    // lastScrollX starts at 0, so a target of 0 is skipped until the strip has scrolled away.
    if (newScrollX != this.lastScrollX) {
      this.lastScrollX = newScrollX;
      scrollTo(newScrollX, 0);
    }
  }

  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    if ((isInEditMode()) || (this.tabCount == 0)) {
      return;
    }

    // The divider is drawn across the full tab row at the top, dividerDrawableHeight px tall.
    if ((this.showDivider) && (this.dividerDrawable != null)) {
      this.dividerDrawable.setBounds(new Rect(0, 0, this.tabsContainer.getWidth(), this.dividerDrawableHeight));
      this.dividerDrawable.draw(canvas);
    }
  }

  public void setIndicatorColor(int indicatorColor)
  {
    this.indicatorColor = indicatorColor;
    invalidate();
  }

  public void setIndicatorColorResource(int resId) {
    this.indicatorColor = getResources().getColor(resId);
    invalidate();
  }

  public int getIndicatorColor() {
    return this.indicatorColor;
  }

  public void setIndicatorHeight(int indicatorLineHeightPx) {
    this.indicatorHeight = indicatorLineHeightPx;
    invalidate();
  }

  public int getIndicatorHeight() {
    return this.indicatorHeight;
  }

  public void setUnderlineColor(int underlineColor) {
    this.underlineColor = underlineColor;
    invalidate();
  }

  public void setUnderlineColorResource(int resId) {
    this.underlineColor = getResources().getColor(resId);
    invalidate();
  }

  public int getUnderlineColor() {
    return this.underlineColor;
  }

  public void setDividerColor(int dividerColor) {
    this.dividerColor = dividerColor;
    invalidate();
  }

  public void setDividerColorResource(int resId) {
    this.dividerColor = getResources().getColor(resId);
    invalidate();
  }

  public int getDividerColor() {
    return this.dividerColor;
  }

  public void setUnderlineHeight(int underlineHeightPx) {
    this.underlineHeight = underlineHeightPx;
    invalidate();
  }

  public int getUnderlineHeight() {
    return this.underlineHeight;
  }

  public void setDividerPadding(int dividerPaddingPx)
  {
    this.dividerPadding = dividerPaddingPx;
    invalidate();
  }

  public int getDividerPadding() {
    return this.dividerPadding;
  }

  public void setScrollOffset(int scrollOffsetPx) {
    this.scrollOffset = scrollOffsetPx;
    invalidate();
  }

  public int getScrollOffset() {
    return this.scrollOffset;
  }

  public void setShouldExpand(boolean shouldExpand) {
    this.shouldExpand = shouldExpand;
    requestLayout();
  }

  public boolean getShouldExpand() {
    return this.shouldExpand;
  }

  /**
   * Takes effect at the next updateTextStyle call.
   */
  public void setAllCaps(boolean allCaps) {
    this.allCaps = allCaps;
  }

  public void setTextSize(int textSizePx)
  {
    this.textSize = textSizePx;
    updateTextStyle();
  }

  public int getTextSize() {
    return this.textSize;
  }

  public void setTextColor(int i) {
    this.textColor = i;
    updateTextStyle();
  }

  public void setTextColorResource(int resId)
  {
    this.textColor = getResources().getColor(resId);
    updateTextStyle();
  }

  public int getTextColor() {
    return this.textColor;
  }

  public void setTabBackground(int resId) {
    this.tabBackgroundResId = resId;
  }

  public int getTabBackground() {
    return this.tabBackgroundResId;
  }

  public void setTabPaddingLeftRight(int paddingPx) {
    this.tabPaddingLeftRight = paddingPx;
    updateTextStyle();
  }

  public int getTabPaddingLeftRight() {
    return this.tabPaddingLeftRight;
  }

  /**
   * Expects the state produced by onSaveInstanceState. Only the scroll position is kept, and tab
   * selection follows the pager.
   */
  public void onRestoreInstanceState(Parcelable state)
  {
    MainNavigationBar.SavedState savedState = (MainNavigationBar.SavedState)state;
    super.onRestoreInstanceState(savedState.getSuperState());
    this.currentPosition = savedState.selectedPosition;
    requestLayout();
  }

  public Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    MainNavigationBar.SavedState savedState = new MainNavigationBar.SavedState(superState);
    savedState.selectedPosition = this.currentPosition;
    return savedState;
  }

  public void setMyLongClickListener(MainNavigationBar.OnTabLongClickListener listener)
  {
    this.longClickListener = listener;
  }

  class TabView extends FrameLayout
    implements MainNavigationBar.NavigationItem
  {
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private EnhancedRedCircleView countView;
    private int position;
    private boolean selected;
    private GestureDetector gestureDetector;
    private LongPressTracker longPressTracker;
    /**
     * Starts at -1 so the first call, even with 0, is not treated as unchanged. A count of 0 or
     * less hides the badge.
     */
    private int badgeCount = -1;
    private int badgeOffsetX = 10;
    private int badgeOffsetY = 10;

    private long lastDownTime = -1L;
    private long lastUpTime = -1L;

    public TabView(Context context)
    {
      super(context);
      initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.abt, this, true);

      longPressTracker = new LongPressTracker(this, 800);

      setClickable(true);

      iconView = ((ImageView)findViewById(R.id.icon));
      titleView = ((TextView)findViewById(R.id.title));
      countView = ((EnhancedRedCircleView)findViewById(R.id.count));

      gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
        // A double tap is reported only for the current tab. It is still consumed on other tabs.
        public boolean onDoubleTap(MotionEvent e) {
          if (isCurrentTab())
            if (MainNavigationBar.this.tabTouchListener != null)
              MainNavigationBar.this.tabTouchListener.onTabDoubleTap(MainNavigationBar.TabView.this, position);
          return true;
        }

        // A confirmed single tap waits out the double-tap window, so a double tap never also
        // reports a reselect.
        public boolean onSingleTapConfirmed(MotionEvent e) {
          if (isCurrentTab())
          {
            if (MainNavigationBar.this.tabTouchListener != null)
              MainNavigationBar.this.tabTouchListener
                      .onTabReselected(MainNavigationBar.TabView.this, position);
        }
          else{
            // Switches without animation, the same as a press on another tab.
            MainNavigationBar.this.viewPager.setCurrentItem(position, false);
            if (MainNavigationBar.this.tabTouchListener != null)
              MainNavigationBar.this.tabTouchListener
                    .onTabSelected(MainNavigationBar.TabView.this, position);
        }

          return true;
        }
      });
    }

    private boolean isCurrentTab()
    {
        return this.position == MainNavigationBar.this.viewPager.getCurrentItem();
    }

    public void setPosition(int position) {
      this.position = position;
    }

    /**
     * A failure while building the drawable, such as a bad resource id, reaches onError. It is
     * only logged, and the ImageView keeps its previous drawable.
     */
    public synchronized void loadIconInto(final int normalIcon, final int selectedIcon, final ImageView imageView)
    {
        Observable.create(new Observable.OnSubscribe<Drawable>() {
            public void call(final Subscriber<? super Drawable> subscriber) {
                emitIcon(normalIcon, selectedIcon, subscriber);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Drawable>() {
            public void onCompleted() {
            }
            public void onError(Throwable paramThrowable) {
                Logger.error(paramThrowable.getMessage());
            }
            public void onNext(Drawable paramDrawable) {
                imageView.setImageDrawable(paramDrawable);
            }
        });
    }

    private void emitIcon(int normalIcon, int selectedIcon, final Subscriber<? super Drawable> subscriber )
    {
        try {
            final Drawable drawable = createTabIcon(normalIcon, selectedIcon);
            subscriber.onNext(drawable);
            subscriber.onCompleted();
        } catch (Exception localException){
            subscriber.onError( localException);
        }
    }

    public void loadIcons(int normalIcon, int selectedIcon) {
        loadIconInto(normalIcon, selectedIcon, this.iconView);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setBadgeCount(int badgeCount){
        if (this.badgeCount == badgeCount){
            return;
        }

        this.badgeCount = badgeCount;
        if (badgeCount > 0) {
            this.countView.setVisibility(View.VISIBLE);
            setCountText(String.valueOf(badgeCount));
        }
        else {
            this.countView.setVisibility(View.GONE);
        }
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    /**
     * Orange uses a fixed title color. Other themes resolve a color state list from the theme, so
     * the title follows the tab's selected state.
     */
    public void updateStyle() {
        if (ThemeHelper.isThemeSelected(MainNavigationBar.this.getContext(), ThemeColor.ORANGE))
            this.titleView.setTextColor(-1);
        else{
            TypedValue typedValue = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.a4j, typedValue, true);
            this.titleView.setTextColor(getResources().getColorStateList(typedValue.resourceId));
        }
    }

    public void setIconAttrs(int normalIconAttr, int selectedIconAttr) {
        int normalIconResId = resolveThemeAttr(normalIconAttr);
        int selectedIconResId = resolveThemeAttr(selectedIconAttr);

        loadIconInto(normalIconResId, selectedIconResId, this.iconView);
    }

    /**
     * Returns 0 when the theme lacks the attribute. createTabIcon then fails on getDrawable(0),
     * which ends up logged through onError.
     */
    private int resolveThemeAttr(int themeAttr) {
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(themeAttr, outValue, true);
        return outValue.resourceId;
    }

    private Drawable createTabIcon(int normalIcon, int selectedIcon ){

        final Drawable iconNormal = getResources().getDrawable(normalIcon);
        Object iconPressed;
        // The orange theme uses the selected icon unchanged. Other themes tint it with the theme's
        // base, light and dark colors.
        if (ThemeHelper.isThemeSelected(getContext(), ThemeColor.ORANGE))
            iconPressed = getResources().getDrawable(selectedIcon);
        else{
            iconPressed = new TintDrawable(getResources(), selectedIcon,
                    ThemeColorUtils.getThemeColor(getContext()), ThemeColorUtils.getThemeLightColor(getContext()),
                    ThemeColorUtils.getThemeDarkColor(getContext()));
        }

        // Pressed, checked and selected states show the highlighted icon.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { 16842919 }, (Drawable) iconPressed);
        drawable.addState(new int[] { 16842912 }, (Drawable) iconPressed);
        drawable.addState(new int[] { 16842913 }, (Drawable) iconPressed);
        // StateListDrawable uses the first entry that matches. This catch-all empty state must
        // stay last, or it would hide the highlighted entries.
        drawable.addState(new int[0], iconNormal);

        return drawable;
    }

    /**
     * Stores a flag only. The visual selection comes from View.setSelected.
     */
    public void setActive(boolean active){
        selected = active;
    }
    public boolean isActive() {
        return selected;
    }

    public void addTag(String tagName){
        this.countView.addTag(tagName);
    }

    public void removeTag(String tagName){
        this.countView.removeTag(tagName);
    }

    /**
     * Shows the tip dot under the given tag.
     */
    public void setTipText(String tag) {
        addTag(tag);
    }

    /**
     * Takes the tip dot of the given tag away again.
     */
    public void setDefaultText(String tag) {
        removeTag(tag);
    }

    public boolean isDotShown() {
        return getTagCount() > 0;
    }

    public int getTagCount() {
        return this.countView.getShowTagsCount();
    }

    public void setCountText(String countText){
        this.countView.setText(countText);
    }

    /**
     * A null data is ignored. position must be set before any touch, because isCurrentTab compares
     * it with the pager.
     */
    public void bind(MainNavigationBar.TabData data){
        if (data == null) {
            return;
        }

        setPosition(data.position);

        loadIcons(data.iconRes, data.selectedIconRes);
        setTitle(data.title);
    }

    /**
     * The long-press tracker sees every event, including a down that the shortcut below consumes.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (this.longPressTracker != null) {
            this.longPressTracker.onTouchEvent(event);
      }
        int action = event.getAction();
        // A press on another tab switches to it at once; taps on the current tab go to the gesture detector.
        if ((action == 0) && (!isCurrentTab())) {
            MainNavigationBar.this.viewPager.setCurrentItem(this.position, false);
            if (MainNavigationBar.this.tabTouchListener != null)
                MainNavigationBar.this.tabTouchListener.onTabSelected(MainNavigationBar.TabView.this, this.position);
            return true;
      }
        // The detector only sees gestures that start on the tab that is already current.
        return (this.gestureDetector.onTouchEvent(event)) || (super.onTouchEvent(event));
    }

  }

  private class InternalPageListener implements ViewPager.OnPageChangeListener
  {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
      MainNavigationBar.this.currentPosition = position;
      // The pager's fractional offset becomes pixels of the current tab's width. Example: a 200px
      // tab at offset 0.25 adds 50px. getChildAt(position) must be a tab, so this needs one child
      // per pager page.
      MainNavigationBar.this.scrollToTab(position, (int)(MainNavigationBar.this.tabsContainer.getChildAt(position).getWidth() * positionOffset));
      MainNavigationBar.this.invalidate();
      if (MainNavigationBar.this.pageChangeListener != null)
        MainNavigationBar.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageScrollStateChanged(int state) {
      if (state == 0) {
        // State 0 is the pager's idle state. Snapping to the settled item discards any leftover
        // fraction from the last scroll callback.
        MainNavigationBar.this.scrollToTab(MainNavigationBar.this.viewPager.getCurrentItem(), 0);
      }

      if (MainNavigationBar.this.pageChangeListener != null)
        MainNavigationBar.this.pageChangeListener.onPageScrollStateChanged(state);
    }

    public void onPageSelected(int position)
    {
      MainNavigationBar.this.updateTabSelection();
      if (MainNavigationBar.this.pageChangeListener != null)
        MainNavigationBar.this.pageChangeListener.onPageSelected(position);
    }
  }

  public static abstract interface OnTabLongClickListener
  {
  }

  public static abstract interface OnNavigationTabTouchListener
  {
      public abstract void onTabSelected(MainNavigationBar.Tab paramTab, int paramInt);
      public abstract void onTabReselected(MainNavigationBar.Tab paramTab, int paramInt);
      public abstract void onTabDoubleTap(MainNavigationBar.Tab paramTab, int paramInt);
  }

  static class SavedState extends View.BaseSavedState
  {
    int selectedPosition;
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
      public MainNavigationBar.SavedState createFromParcel(Parcel paramAnonymousParcel) {
        return new MainNavigationBar.SavedState(paramAnonymousParcel);
      }
      public MainNavigationBar.SavedState[] newArray(int paramAnonymousInt) {
        return new MainNavigationBar.SavedState[paramAnonymousInt];
      }
    };

    public SavedState(Parcelable superState) { super(superState); }

    /**
     * Reads fields in the order writeToParcel writes them: the super state first, then the
     * position.
     */
    private SavedState(Parcel in) {
      super(in);
      this.selectedPosition = in.readInt();
    }

    public void writeToParcel(Parcel dest, int flags)
    {
      super.writeToParcel(dest, flags);
      dest.writeInt(this.selectedPosition);
    }
  }
}

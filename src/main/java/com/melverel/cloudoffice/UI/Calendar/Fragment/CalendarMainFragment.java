package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.FragmentCalendarTabPager;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarYearPagerActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCountEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarResultEvent;
import com.melverel.cloudoffice.UI.Note.Activity.NotePadWriteActivity;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteListFragment;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.app.event.UnreadCountEvent;
import com.melverel.cloudoffice.UI.diary.fragment.DiaryMainFragment;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.first.FirstUsedActivity;
import com.melverel.cloudoffice.UI.user.first.event.FirstUsedEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.locale.LocaleManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MainNavigationBar;
import com.melverel.cloudoffice.View.OverflowMenu;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

import java.util.Date;

/**
 * Fragment that hosts the calendar, memo and diary tabs in a ViewPager with a tab strip, a toolbar
 * and a floating action menu. Page 0 is the calendar list, page 1 the note list and page 2 the
 * diary page.
 */
public class CalendarMainFragment extends BaseBackFragment implements ViewPager.OnPageChangeListener, MainNavigationBar.NavigationListener {

    private static final String KEY_TABTIME = "key_leave_tab_time";
    private static final String KEY_SELECTED = "key_selected";
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.calendar_list_fragment)
    ViewPager viewPagerWithCalendar;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStripWithRedDot mIndicator;
    @BindView(R.id.toolbar_calendar_title)
    View toolbar_calendar_title;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.floating_menu_button)
    FloatingActionButtonMenu mMenuLayout;
    private FragmentCalendarTabPager tabPager;
    private long leaveTabTime = 0;
    private boolean wasSelected = false;
    private final String leaveTabTimeKey = KEY_TABTIME;
    private final String selectedKey = KEY_SELECTED;
    private boolean diaryTab = false;
    private boolean calendarTab = true;
    private boolean largeScreen = false;
    private CalendarDay calendarView;
    private boolean showToolBar = true;
    boolean diaryVisible = false;
    OverflowMenu overflowMenu;
    private int lastTabIndex = 0;
    private View pendingView;
    private long targetTime;

    /**
     * The flag is stored in the arguments under "show_tool_bar". That key is also written to the
     * saved state, so both paths read the same name.
     */
    public static CalendarMainFragment newInstance(boolean toolbarVisable) {
        MethodBeat.i(44669);
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_tool_bar", toolbarVisable);
        CalendarMainFragment calendarMainFragment = new CalendarMainFragment();
        calendarMainFragment.setArguments(bundle);
        MethodBeat.o(44669);
        return calendarMainFragment;
    }

    /**
     * Call this before the view is created. setupPager passes the value to the pager only once,
     * when it builds the pager.
     */
    public void setTargetTime(long j) {
        this.targetTime = j;
    }

    public void resetGroupListShowing() {
        MethodBeat.i(44670);
        // Requires the pager view to be bound. Taps within 1000 ms of the last one are ignored, so
        // a double tap cannot open two year pagers.
        if (viewPagerWithCalendar != null && !DisplayUtil.isFastClick(1000L)) {
            // Request code 5510 comes back through onActivityResult and is passed on to the page 0
            // fragment. Without a chosen day it starts from the current time.
            CalendarYearPagerActivity.start(this, 5510, calendarView == null ? new Date().getTime() : calendarView.getCalendar().getTimeInMillis());
        }
        MethodBeat.o(44670);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        MethodBeat.i(44671);
        super.onCreate(bundle);
        // The saved state wins over defaults, so the leave time and the selected flag survive
        // recreation.
        if (bundle != null) {
            leaveTabTime = bundle.getLong(leaveTabTimeKey);
            wasSelected = bundle.getBoolean(selectedKey);
        }
        largeScreen = LocaleManager.getInstance(getActivity()).isEnglishLocale();
        MethodBeat.o(44671);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        MethodBeat.i(44672);
        super.onActivityCreated(saveInstanceState);
        // Arguments are read only on a fresh start. After recreation the saved flag is used,
        // because it mirrors whatever onSaveInstanceState wrote.
        if (saveInstanceState == null) {
            if (getArguments() != null) {
                showToolBar = getArguments().getBoolean("show_tool_bar");
            }
        } else {
            showToolBar = saveInstanceState.getBoolean("show_tool_bar");
        }
        // A height of 0 hides the underline indicator. The selected title colour still marks the
        // active tab.
        mIndicator.setIndicatorHeight(0);
        mIndicator.setTitleSelectedColor(R.color.dc);
        back_img.setOnClickListener(v -> onBackClicked(v));
        // The pager must be set up before the listener and the offscreen limit, because both use
        // tabPager.
        setupPager(saveInstanceState);
        viewPagerWithCalendar.addOnPageChangeListener(this);
        // Keeping every page offscreen keeps all tab fragments alive. getFragmentAt can then reach
        // pages 0 to 2 at any time.
        viewPagerWithCalendar.setOffscreenPageLimit(tabPager.getCount());
        toolbar_calendar_title.setOnClickListener(v -> onTitleClicked(v));
        setupFabMenu();
        toolbar_calendar_title.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        onCalendarChanged(CalendarDay.today());
        // Registration here is matched by unregistering in onDestroyView, so events never reach a
        // fragment with a destroyed view.
        EventBusUtil.register(this);
        MethodBeat.o(44672);
    }

    private void onBackClicked(View view) {
        MethodBeat.i(44703);
        if (isAdded()) {
            getActivity().finish();
        }
        MethodBeat.o(44703);
    }

    private void onTitleClicked(View view) {
        MethodBeat.i(44702);
        BaseFragment current = getCurrentFragment();
        if (current != null) {
            current.onToolbarTitleClick();
        }
        MethodBeat.o(44702);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(44673);
        // Unregister before super so no event handler runs against views that are about to be
        // unbound.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        MethodBeat.o(44673);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        MethodBeat.i(44674);
        super.onSaveInstanceState(bundle);
        // Fragments are saved only when the pager holds the full set of tabs. A partial set would
        // not match restoreFragments.
        if (isPagerReady()) {
            tabPager.saveFragments(bundle);
        }
        bundle.putLong(leaveTabTimeKey, leaveTabTime);
        bundle.putBoolean(selectedKey, wasSelected);
        bundle.putBoolean("show_tool_bar", showToolBar);
        MethodBeat.o(44674);
    }


    private void setupFabMenu() {
        MethodBeat.i(44675);
        mMenuLayout.setClosedOnTouchOutside(true);
        // Software layering together with animation turned off keeps the menu drawing simple. The
        // menu starts closed.
        mMenuLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mMenuLayout.setAnimated(false);
        mMenuLayout.close(false);
        mMenuLayout.setOnMenuButtonClickListener(v -> onFabMenuClicked(v));
        // The menu is hidden whenever the toolbar is hidden. updateFabVisibility keeps the same
        // rule.
        mMenuLayout.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        MethodBeat.o(44675);
    }

    private void onFabMenuClicked(View view) {
        MethodBeat.i(44701);
        // Returns null until the pager is ready, so the tap does nothing before setup finishes.
        CalendarBaseFragment fragment = getFragmentAt(0);
        if (fragment != null) {
            fragment.initView();
            viewPagerWithCalendar.setCurrentItem(0, false);
        }
        MethodBeat.o(44701);
    }

    /**
     * A null bundle means a fresh start, and the list fragments are created. Otherwise the
     * fragments saved by onSaveInstanceState are restored, and the adapter is set only after
     * restoring.
     */
    private void setupPager(Bundle bundle) {
        MethodBeat.i(44676);
        tabPager = new FragmentCalendarTabPager(this);
        tabPager.setTimestamp(targetTime);
        if (bundle == null) {
            if (tabPager != null) {
                tabPager.addListFragment();
                if (viewPagerWithCalendar != null) {
                    viewPagerWithCalendar.setAdapter(tabPager);
                    viewPagerWithCalendar.setOffscreenPageLimit(tabPager.getCount());
                    if (mIndicator != null) {
                        mIndicator.setViewPager(viewPagerWithCalendar);
                    }
                }
            }
        } else {
            tabPager.restoreFragments(bundle);
            viewPagerWithCalendar.setAdapter(tabPager);
            viewPagerWithCalendar.setOffscreenPageLimit(tabPager.getCount());
            mIndicator.setViewPager(viewPagerWithCalendar);
        }
        MethodBeat.o(44676);
    }

    public void onCalendarChanged(CalendarDay calendarDay) {

    }


    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    public FloatingActionButtonMenu getMenuLayout() {
        return mMenuLayout;
    }

    public void selectTab(int tab) {
        MethodBeat.i(44677);
        viewPagerWithCalendar.setCurrentItem(tab, false);
        MethodBeat.o(44677);
    }

    private void updateFabVisibility(boolean visible) {
        MethodBeat.i(44678);
        if (mMenuLayout != null) {
            // Visible only when the caller asks for it and the toolbar is shown.
            mMenuLayout.setVisibility(visible && showToolBar ? View.VISIBLE : View.GONE);
            mMenuLayout.show();
        }
        MethodBeat.o(44678);
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(44679);
        // Page 2 is told whether it is the visible page, because with every page kept offscreen it
        // cannot tell on its own.
        if (tabPager.getCount() >= 3) {
            getFragmentAt(2).setUserVisibleHint(position == 2);
        }
        if (position == 2) {
            ((DiaryMainFragment) getCurrentFragment()).notifyParentKeyState();
        } else {
            iv_more.setVisibility(View.VISIBLE);
            iv_search.setVisibility(View.VISIBLE);
        }
        // On page 0 the menu follows the last mode set by applyMode. The other pages always show
        // it.
        if (position == 0) {
            updateFabVisibility(calendarTab);
        } else {
            updateFabVisibility(true);
        }
        MethodBeat.o(44679);
    }

    public void setToolsVisible(boolean visible) {
        MethodBeat.i(44680);
        // Only the diary page may hide the toolbar icons. For any other page the call does
        // nothing.
        if (getCurrentFragment() instanceof DiaryMainFragment) {
            iv_more.setVisibility(visible ? View.VISIBLE : View.GONE);
            iv_search.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(44680);
    }

    @OnClick({R.id.fab_sch_btn, R.id.fab_memo_btn, R.id.fab_diary_btn})
    public void onClick(View v) {
        MethodBeat.i(44681);
        // Without a network, each button shows a toast and closes the menu, and no action runs.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            mMenuLayout.close(false);
            MethodBeat.o(44681);
            return;
        }
        // While a first-use guide is shown, the click is kept and replayed once the guide is done.
        switch (v.getId()) {
            case R.id.fab_sch_btn:
                // Each button uses its own guide key ("203", "204", "205").
                if (FirstUsedActivity.start(getActivity(), v.getId(), "203", CalendarMainFragment.class)) {
                    pendingView = v;
                    MethodBeat.o(44681);
                    return;
                }
                CalendarBaseFragment fragment = getFragmentAt(0);
                if (fragment != null) {
                    fragment.initView();
                    viewPagerWithCalendar.setCurrentItem(0, false);
                }
                break;

            case R.id.fab_memo_btn:
                // The memo button has its own 1000 ms throttle because it starts an activity.
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(44681);
                    return;
                }
                if (FirstUsedActivity.start(getActivity(), v.getId(), "204", CalendarMainFragment.class)) {
                    pendingView = v;
                    MethodBeat.o(44681);
                    return;
                }
                // This assumes page 1 is a NoteListFragment. The new note opens in that list's
                // current category.
                NoteListFragment noteListFragment = ((NoteListFragment) tabPager.getPageFragment(1));
                if (noteListFragment != null) {
                    NotePadWriteActivity.launch(getActivity(), noteListFragment.getCategoryId());
                    viewPagerWithCalendar.setCurrentItem(1, false);
                }
                break;

            case R.id.fab_diary_btn:
                if (FirstUsedActivity.start(getActivity(), v.getId(), "205", CalendarMainFragment.class)) {
                    pendingView = v;
                    MethodBeat.o(44681);
                    return;
                }
                CalendarBaseFragment fragmentAt = getFragmentAt(2);
                if (fragmentAt != null) {
                    fragmentAt.initView();
                    viewPagerWithCalendar.setCurrentItem(2, false);
                }
        }

        mMenuLayout.close(false);
        MethodBeat.o(44681);

    }

    /**
     * Replays the remembered button only when the event is addressed to this class. The 300 ms
     * delay lets the guide close before the click runs again.
     */
    public void onEventMainThread(FirstUsedEvent event) {
        MethodBeat.i(44682);
        if (viewPagerWithCalendar != null && IdentityUtils.hasIdentity(CalendarMainFragment.class, event.getMessage())
                && pendingView != null) {
            pendingView.postDelayed(() -> triggerPendingClick(), 300L);
        }
        MethodBeat.o(44682);
    }

    private void triggerPendingClick() {
        MethodBeat.i(44700);
        // The view must still be bound. If it is gone, the replay is skipped.
        if (viewPagerWithCalendar != null) {
            pendingView.performClick();
        }
        MethodBeat.o(44700);
    }

    @OnClick(R.id.iv_search)
    public void onSearchClick() {
        MethodBeat.i(44683);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showDefaultError(getContext());
            MethodBeat.o(44683);
            return;
        }
        CalendarBaseFragment current = getCurrentFragment();
        if (current != null) {
            current.refreshData();
        }
        MethodBeat.o(44683);
    }

    @OnClick(R.id.iv_more)
    public void onMoreClick() {
        MethodBeat.i(44684);
        CalendarBaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.showMoreMenu();
        }
        MethodBeat.o(44684);
    }

    @OnClick(R.id.iv_add)
    public void onAddClick() {
        MethodBeat.i(44685);
        // The menu is built on the first tap. Later taps only refresh the diary item's visibility
        // and toggle the menu.
        if (overflowMenu == null) {
            overflowMenu = new OverflowMenu(getActivity(), iv_add);
            overflowMenu.inflate(R.menu.a0);
            overflowMenu.getMenu().findItem(R.id.action_diary).setVisible(diaryVisible);
            overflowMenu.setOnMenuItemClickListener(menuItem -> handleOverflowItem(menuItem));
            overflowMenu.show();
        } else {
            overflowMenu.getMenu().findItem(R.id.action_diary).setVisible(diaryVisible);
            overflowMenu.toggleMenu();
        }
        MethodBeat.o(44685);
    }

    private boolean handleOverflowItem(MenuItem menuItem) {
        MethodBeat.i(44699);
        NoteListFragment noteListFragment;
        switch (menuItem.getItemId()) {
            case R.id.action_memo:
                noteListFragment = (NoteListFragment) tabPager.getPageFragment(1);
                if (noteListFragment != null) {
                    NotePadWriteActivity.launch(getActivity(), noteListFragment.getCategoryId());
                    break;
                }
                break;
            case R.id.action_calendar:
                CalendarBaseFragment current = getCurrentFragment();
                if (current != null) {
                    current.initView();
                    break;
                }
                break;

        }
        MethodBeat.o(44699);
        // Always returns true, so every item counts as handled, including items that have no case.
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        MethodBeat.i(44686);
        CalendarBaseFragment current = getCurrentFragment();
        // Back is allowed only while the current page reports that it is editable. With no page,
        // back is allowed.
        if (current != null) {
            boolean isEditable = current.isEditable();
            MethodBeat.o(44686);
            return isEditable;
        }
        MethodBeat.o(44686);
        return true;
    }

    @Override
    public void initData() {
        MethodBeat.i(44687);
        // Every page is refreshed, not only the visible one, because all of them stay alive
        // offscreen.
        CalendarBaseFragment currentFragment = getFragmentAt(0);
        if (currentFragment != null) {
            currentFragment.onDataChanged();
        }
        currentFragment = getFragmentAt(1);
        if (currentFragment != null) {
            currentFragment.onDataChanged();
        }
        currentFragment = getFragmentAt(2);
        if (currentFragment != null) {
            currentFragment.onDataChanged();
        }
        if (mMenuLayout != null) {
            mMenuLayout.applyThemeColors();
        }
        if (mIndicator != null) {
            TypedValue typedValue1 = new TypedValue();
            // The theme attribute supplies both the indicator colour and the selected title
            // colour, so they stay the same.
            getActivity().getTheme().resolveAttribute(R.attr.gz, typedValue1, true);
            mIndicator.setIndicatorColorResource(typedValue1.resourceId);
            mIndicator.setTitleSelectedColor(typedValue1.resourceId);
        }
        iv_search.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(iv_search.getDrawable()));
        iv_more.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(iv_more.getDrawable()));
        iv_add.setImageDrawable(ThemeDrawableUtils.tintDarkGrayCopy(iv_add.getDrawable()));
        MethodBeat.o(44687);

    }

    @Override
    public void dispatchNavItemSelect(MainNavigationBar.NavigationItem item, int currentIndex) {
        MethodBeat.i(44688);
        if (!isPagerReady()) {
            MethodBeat.o(44688);
            return;
        }
        int selectedTab = viewPagerWithCalendar.getCurrentItem();
        CalendarBaseFragment tabFragment = tabPager.getPageFragment(selectedTab);
        if (tabFragment instanceof MainNavigationBar.NavigationListener) {
            ((MainNavigationBar.NavigationListener) tabFragment).dispatchNavItemSelect(item, selectedTab);
        }
        MethodBeat.o(44688);
    }

    @Override
    public void dispatchNavItemReselect(MainNavigationBar.NavigationItem item, int oldIndex) {
        MethodBeat.i(44689);
        if (!isPagerReady()) {
            MethodBeat.o(44689);
            return;
        }
        int selectedTab = viewPagerWithCalendar.getCurrentItem();
        // Reselecting while on page 1 or 2 first jumps to page 0. The old index is then passed on
        // to the calendar list.
        if (selectedTab != 1 && selectedTab != 2) {
            CalendarBaseFragment pageFragment = tabPager.getPageFragment(selectedTab);
            if (pageFragment instanceof MainNavigationBar.NavigationListener) {
                ((MainNavigationBar.NavigationListener) pageFragment).dispatchNavItemReselect(item, selectedTab);
            }
        } else {
            viewPagerWithCalendar.setCurrentItem(0);
            CalendarBaseFragment calendarListFragment = tabPager.getPageFragment(0);
            if (calendarListFragment instanceof MainNavigationBar.NavigationListener) {
                ((MainNavigationBar.NavigationListener) calendarListFragment).dispatchNavItemReselect(item, selectedTab);
            }
        }
        MethodBeat.o(44689);
    }

    @Override
    public void dispatchNavItemUnselect(MainNavigationBar.NavigationItem item, int index) {
    }

    protected boolean isPagerReady() {
        MethodBeat.i(44690);
        // The pager is ready only when its page count equals the number of titles. This guards
        // every fragment lookup by index.
        boolean z = tabPager != null && tabPager.getCount() == FragmentCalendarTabPager.titles.length;
        MethodBeat.o(44690);
        return z;
    }

    @Override
    public void onActivityResult(int requestCode, int i2, Intent data) {
        MethodBeat.i(44691);
        super.onActivityResult(requestCode, i2, data);
        // This assumes page 0 is a CalendarListFragment. All results go there, including 5510 from
        // the year pager.
        CalendarListFragment fragment = (CalendarListFragment) getFragmentAt(0);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, i2, data);
        }
        MethodBeat.o(44691);
    }


    protected CalendarBaseFragment getCurrentFragment() {
        MethodBeat.i(44692);
        if (viewPagerWithCalendar != null) {
            CalendarBaseFragment fragment = getFragmentAt(viewPagerWithCalendar.getCurrentItem());
            MethodBeat.o(44692);
            return fragment;
        }
        MethodBeat.o(44692);
        return null;
    }

    protected CalendarBaseFragment getFragmentAt(int i) {
        MethodBeat.i(44693);
        if (isPagerReady()) {
            CalendarBaseFragment fragment = tabPager.getPageFragment(i);
            MethodBeat.o(44693);
            return fragment;
        }
        MethodBeat.o(44693);
        return null;
    }

    public void applyMode(int tabIndex, CalendarDay currentDate) {
        MethodBeat.i(44694);
        // applyTabState receives the given day, or the stored day when the given day is null.
        diaryTab = tabIndex == 2;
        applyTabState(diaryTab, currentDate == null ? this.calendarView : currentDate);
        calendarTab = tabIndex == 0;
        updateFabVisibility(calendarTab);
        MethodBeat.o(44694);
    }

    private void applyTabState(boolean isDiary, CalendarDay calendarDay) {
    }

    public void onEventMainThread(UnreadCountEvent event) {
        MethodBeat.i(44695);
        // The menu closes for every count except 1.
        if (event.getCount() != 1 && getMenuLayout() != null) {
            getMenuLayout().close(false);
        }
        MethodBeat.o(44695);
    }


    public void onEventMainThread(CalendarCountEvent event) {
        MethodBeat.i(44696);
        // The red dot is redrawn only when the count changes, so repeated events with the same
        // count cost nothing.
        if (tabPager != null && mIndicator != null && this.lastTabIndex != event.getCount()) {
            this.lastTabIndex = event.getCount();
            tabPager.setUnreadCount(event.getCount());
            mIndicator.notifyDataSetChanged();
        }
        MethodBeat.o(44696);
    }

    public boolean closeListIfOpen() {
        MethodBeat.i(44697);
        // Returns true when it closed an open filter, so the caller can use the back press for
        // that instead of leaving.
        if (tabPager != null && ((CalendarListFragment) tabPager.getPageFragment(0)).isFilterFragmentShown()) {
            ((CalendarListFragment) tabPager.getPageFragment(0)).hideFilterFragment();
            MethodBeat.o(44697);
            return true;
        }
        MethodBeat.o(44697);
        return false;
    }

    public void refreshList() {
        MethodBeat.i(44698);
        CalendarBaseFragment fragmentAt = getFragmentAt(0);
        // The page is reset to mode 0 on today, and only when it is a CalendarListFragment.
        if (!(fragmentAt == null || !(fragmentAt instanceof CalendarListFragment))) {
            ((CalendarListFragment) fragmentAt).onModeChanged(0, CalendarDay.today());
        }
        MethodBeat.o(44698);
    }

    public void onEventMainThread(CalendarResultEvent result) {
        if (result == null) {
            return;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.iz;
    }
}

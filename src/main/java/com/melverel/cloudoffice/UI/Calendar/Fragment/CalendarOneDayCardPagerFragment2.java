package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Base.BaseBackFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarOneDayCardPagerAdapter2;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;
import com.melverel.cloudoffice.UI.CommonUI.event.AccountEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.EventBusUtil;

/**
 * 日历主页，当天日历日程
 */
public class CalendarOneDayCardPagerFragment2 extends AbsCalendarFragment {
    private CalendarDay selectedDate;
    private CloudContact user;
    private CalendarOneDayCardPagerAdapter2 adapter;
    @BindView(R.id.view_pager)
    SlideCtrlViewPager viewPager;
    @BindView(R.id.view_container)
    ViewGroup containerLayout;
    private String groupId;
    private ScheduleTypeList calendarType;
    private String eventBusFlag = "";
    private boolean canScroll;
    private boolean canSwipeRefresh;
    private CalendarItemListener pageListener;
    private boolean scrollingProgrammatically;
    private DelayedNotifyTask pendingNotifyTask = null;

    public static CalendarOneDayCardPagerFragment2 newInstance(CalendarDay selectedDate,
                                                               String groupId, CloudContact user,
                                                               ScheduleTypeList calendarType,
                                                               String busFlag,
                                                               boolean canSwipeRefresh) {
        MethodBeat.i(43950);
        Bundle args = new Bundle();
        args.putParcelable("key_selected_date", CalendarDay.from(selectedDate.getDate()));
        args.putString("key_gid", groupId);
        args.putParcelable("key_user_id", user);
        args.putParcelable("key_calendar_type", calendarType);
        args.putString("key_event_bus_flag", busFlag);
        // Scrolling is always stored as disabled here, whatever the caller wants. The pager is
        // unlocked only if this argument is changed.
        args.putBoolean("key_can_scroll", false);
        args.putBoolean("key_can_swipe_refresh", canSwipeRefresh);
        CalendarOneDayCardPagerFragment2 fragment = new CalendarOneDayCardPagerFragment2();
        fragment.setArguments(args);
        MethodBeat.o(43950);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(43951);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        selectedDate = bundle.getParcelable("key_selected_date");
        groupId = bundle.getString("key_gid");
        user = bundle.getParcelable("key_user_id");
        calendarType = bundle.getParcelable("key_calendar_type");
        eventBusFlag = bundle.getString("key_event_bus_flag");
        canScroll = bundle.getBoolean("key_can_scroll");
        canSwipeRefresh = bundle.getBoolean("key_can_swipe_refresh");
        MethodBeat.o(43951);
    }

    @Override
    protected boolean usesPresenter() {
        return false;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a8_;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(43952);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(43952);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(43953);
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.register(this);
        adapter = new CalendarOneDayCardPagerAdapter2(getChildFragmentManager());
        adapter.setContact(user);
        adapter.setFilter(calendarType);
        adapter.setGroupId(groupId);
        adapter.setStartDay(selectedDate);
        // The swipe-refresh flag also controls whether the adapter shows details.
        adapter.setShowDetail(canSwipeRefresh);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics());
        viewPager.setPageMargin(margin);
        viewPager.setPageMarginDrawable(R.drawable.px);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        // Starting in the middle of the adapter's range gives room to page both backwards and
        // forwards from the start day.
        viewPager.setCurrentItem(adapter.getCount() / 2, false);
        viewPager.setCanSlide(canScroll);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MethodBeat.i(44481);
                // Jumps made by scrollToDate are not reported back to the listener, so the parent
                // does not get its own change echoed back.
                if (scrollingProgrammatically) {
                    MethodBeat.o(44481);
                    return;
                }
                // Only the last page settled within 230ms is reported. Each new selection cancels
                // the pending notice, so a fast run of swipes sends a single
                // onCalendarItemChanged.
                if (pendingNotifyTask != null) {
                    viewPager.removeCallbacks(pendingNotifyTask);
                    pendingNotifyTask = null;
                }
                pendingNotifyTask = new DelayedNotifyTask(adapter.getDayAt(position)); // create a new one
                viewPager.postDelayed(pendingNotifyTask, 230L);
                // The current page's data reloads right away, even though the notice to the parent
                // is delayed.
                initData();
                MethodBeat.o(44481);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        if (getParentFragment() instanceof CalendarItemListener) {
            pageListener = (CalendarItemListener) getParentFragment();
        }
        MethodBeat.o(43953);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(43954);
        super.onDestroyView();
        EventBusUtil.unregister(this);
        if (pageListener != null) {
            pageListener = null;
        }
        MethodBeat.o(43954);
    }

    public void onEventMainThread(AccountEvent event) {
        MethodBeat.i(43955);
        if (event == null || event.getAccount() == null) {
            MethodBeat.o(43955);
            return;
        }
        final String gid = event.getAccount().getGid();
        if (TextUtils.isEmpty(gid)) {
            MethodBeat.o(43955);
            return;
        }
        // The new group id is also written into the arguments, so a fragment rebuilt from those
        // arguments picks it up.
        groupId = gid;
        if (getArguments() != null) {
            getArguments().putString("key_gid", groupId);
        }
        if (viewPager != null && adapter != null) {
            adapter.updateGroupId(groupId);
        }
        MethodBeat.o(43955);
    }

    public void scrollToDate(CalendarDay day) {
        MethodBeat.i(43956);
        if (viewPager != null) {
            final int current = viewPager.getCurrentItem();
            // The adapter works out how many pages lie between the current page and day. When the
            // result is zero, nothing happens.
            final int offset = adapter.getOffsetDays(day, current);
            int dest = current + offset;
            if (dest != current) {
                // The flag is only set around a non-animated setCurrentItem, which is expected to
                // fire onPageSelected at once, within this window.
                scrollingProgrammatically = true;
                viewPager.setCurrentItem(dest, false);
                scrollingProgrammatically = false;
            }
        }
        MethodBeat.o(43956);
    }

    @Override
    public void initData() {
        MethodBeat.i(43957);
        if (adapter != null) {
            Fragment item = adapter.getItem(viewPager.getCurrentItem());
            // Only pages that are BaseBackFragment get their data refreshed; any other page type
            // is skipped.
            if (item != null && item instanceof BaseBackFragment) {
                ((BaseBackFragment) item).initData();
            }
        }
        MethodBeat.o(43957);
    }

    /**
     * Tells the parent listener about a settled page after a delay; the 2 passed to
     * onCalendarItemChanged is kept as it stands.
     */
    class DelayedNotifyTask implements Runnable {

        private CalendarDay selectedDate;

        public DelayedNotifyTask(CalendarDay selectedDate) {
            this.selectedDate = selectedDate;
        }

        @Override
        public void run() {
            MethodBeat.i(44888);
            // This check guards against a task still queued after the view is torn down, once
            // unbind has set viewPager to null.
            if (viewPager == null) {//预防view已被recovery
                MethodBeat.o(44888);
                return;
            }
            if (pageListener != null) {
                pageListener.onCalendarItemChanged(selectedDate, 2);
            }
            MethodBeat.o(44888);
        }
    }
}

package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.month_dialog.ClockInViewPager;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarWeekPagerAdapter;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.clock_in.adapter.ClockInWeekPagerAdapter;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInCalendarHelper;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInDateListener;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInStateListener;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.event.FlagEvent;

import java.util.Calendar;

/**
 * Week strip of the clock-in calendar. It keeps the selected day inside the visible week and
 * forwards week ranges and day changes to the parent fragment when it implements the matching
 * listener.
 */
public class ClockInWeekPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ClockInViewPager.OnScrollVerticalListener, CalendarWeekPagerAdapter.Callbacks, CalendarItemListener {
    @BindView(R.id.week_info_bar)
    WeekInfoBarView week_info_bar;

    @BindView(R.id.view_pager)
    ClockInViewPager view_pager;

    private CalendarDay selectedDay;
    private ClockInWeekPagerAdapter pagerAdapter;
    private CalendarItemListener parentCalendarListener;
    private ClockInDateListener weekListener;
    private ClockInStateListener loadingListener;
    private SelectDayTask pendingSelectTask = null;
    private boolean selectionLocked = false;

    public void setSelectionLocked(boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    public static ClockInWeekPagerFragment newInstance(CalendarDay selectedDay) {
        MethodBeat.i(84566);
        ClockInWeekPagerFragment fragment = new ClockInWeekPagerFragment();
        Bundle args = new Bundle();
        args.putParcelable("selected_day", selectedDay);
        fragment.setArguments(args);
        MethodBeat.o(84566);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.re;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84567);
        super.onActivityCreated(savedInstanceState);
        // Without arguments the selection starts at today.
        if (getArguments() != null) {
            selectedDay = getArguments().getParcelable("selected_day");
        } else {
            selectedDay = ClockInCalendarHelper.getToday();
        }
        EventBusUtil.register(this);
        week_info_bar.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());
        pagerAdapter = new ClockInWeekPagerAdapter(getActivity(), SettingManager.getInstance().getCalendarSettings().getWeekFirstDay(), selectedDay);
        view_pager.setAdapter(pagerAdapter);
        pagerAdapter.setCallbacks(this);
        pagerAdapter.setPrimaryColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        // Starts on the adapter's center page without animation, which leaves room to swipe in
        // both directions.
        view_pager.setCurrentItem(pagerAdapter.getCenterPosition(), false);
        view_pager.addOnPageChangeListener(this);
        // Each listener is set only if the parent implements it. Otherwise the matching callbacks
        // are silently dropped.
        if (getParentFragment() instanceof CalendarItemListener) {
            parentCalendarListener = (CalendarItemListener) getParentFragment();
        }
        if (getParentFragment() instanceof ClockInDateListener) {
            weekListener = (ClockInDateListener) getParentFragment();
        }
        if (getParentFragment() instanceof ClockInStateListener) {
            loadingListener = (ClockInStateListener) getParentFragment();
        }

        // The first week range is reported 1 s after setup, not at once. notifyCurrentPage checks
        // first that the activity and pager still exist.
        view_pager.postDelayed(this::notifyCurrentPage, 1000);
        view_pager.setOnScrollVerticalListener(this);
        MethodBeat.o(84567);
    }

    private void notifyCurrentPage() {
        MethodBeat.i(84576);
        if (getActivity() == null || getActivity().isFinishing() || view_pager == null) {
            MethodBeat.o(84576);
            return;
        }
        notifyWeekRange(view_pager.getCurrentItem());
        MethodBeat.o(84576);
    }

    private void notifyWeekRange(int position) {
        MethodBeat.i(84568);
        CalendarDay firstDayOfWeek = pagerAdapter.getDateAt(position);
        // getWeekRange gives the last day of the week at that position. The range is passed with a
        // final argument of 0.
        CalendarDay lastDayOfWeek = pagerAdapter.getWeekRange(position);
        if (weekListener != null) {
            weekListener.onDateChanged(firstDayOfWeek, lastDayOfWeek, 0);
        }
        MethodBeat.o(84568);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(84569);
        super.onDestroyView();
        // Unregisters here, matching the register in onActivityCreated, so no events reach a
        // destroyed view.
        EventBusUtil.unregister(this);
        if (parentCalendarListener != null) {
            parentCalendarListener = null;
        }

        if (weekListener != null) {
            weekListener = null;
        }

        if (loadingListener != null) {
            loadingListener = null;
        }
        MethodBeat.o(84569);
    }

    public void selectDay(CalendarDay day, boolean currentMonthOnly) {
        MethodBeat.i(84570);
        // Selecting the day that is already selected is skipped, unless currentMonthOnly forces
        // the pager to re-position and re-highlight.
        if (!currentMonthOnly && pagerAdapter.getSelectedDate().equals(day)) {
            MethodBeat.o(84570);
            return;
        }
        pagerAdapter.setSelectedDate(day);
        // Page first, then highlight. selectDay uses the pager's current item, which must already
        // be the day's week.
        view_pager.setCurrentItem(pagerAdapter.getPositionFor(day), false);
        pagerAdapter.selectDay(day, view_pager.getCurrentItem(), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        MethodBeat.o(84570);
    }

    @Override
    public void onDateSelected(CalendarDay mNewDay) {
        MethodBeat.i(84571);
        // When the new day lies in another month, selection is re-run through a posted task. Any
        // earlier pending task is removed first, so only the latest day is applied.
        if (selectedDay.getMonth() != mNewDay.getMonth()) {
            pagerAdapter.setSelectedDate(mNewDay);
            if (pendingSelectTask != null) {
                view_pager.removeCallbacks(pendingSelectTask);
                pendingSelectTask = null;
            }
            pendingSelectTask = new SelectDayTask(mNewDay);
            view_pager.post(pendingSelectTask);
        }

        // Updated after the month check, which compares against the previous day.
        selectedDay = mNewDay;

        if (parentCalendarListener != null) {
            parentCalendarListener.onCalendarItemChanged(mNewDay, 1);
        }
        MethodBeat.o(84571);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //do nothing
    }

    @Override
    public void onPageSelected(int position) {
        MethodBeat.i(84572);
        notifyWeekRange(position);

        //keep the selected day inside the shown week: today if it is in it, else the nearer edge
        CalendarDay firstDayOfWeek = pagerAdapter.getDateAt(position);
        CalendarDay lastDayOfWeek = pagerAdapter.getWeekRange(position);
        CalendarDay selectedDate = pagerAdapter.getSelectedDate();
        // Example: the week is shown for the 10th–16th and the selected day was the 3rd. The new
        // selection is today if today is in that week, otherwise the 10th.
        if (!selectedDate.isInRange(firstDayOfWeek, lastDayOfWeek)) {
            selectedDate.copyTo(Calendar.getInstance());
            CalendarDay today = ClockInCalendarHelper.getToday();
            CalendarDay newSelectedDay;
            if (today.isInRange(firstDayOfWeek, lastDayOfWeek)) {
                newSelectedDay = today;
            } else if (selectedDate.isBefore(firstDayOfWeek)) {
                newSelectedDay = firstDayOfWeek;
            } else {
                newSelectedDay = lastDayOfWeek;
            }
            pagerAdapter.setSelectedDate(newSelectedDay);
            // Only one selection task is kept pending, so a fast run of swipes applies only the
            // last page's day.
            if (pendingSelectTask != null) {
                view_pager.removeCallbacks(pendingSelectTask);
                pendingSelectTask = null;
            }
            pendingSelectTask = new SelectDayTask(newSelectedDay);
            view_pager.post(pendingSelectTask);
        }
        MethodBeat.o(84572);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //do nothing
    }

    public void onCalendarInfoLoaded(ClockMonthData data) {
        MethodBeat.i(84573);
        // A failed load leaves the existing events and data untouched. An empty clock-in list also
        // keeps the previous data.
        if (!data.isSuccess()) {
            MethodBeat.o(84573);
            return;
        }

        pagerAdapter.setClockInEvents(data.getDateStatusMap());
        if (!data.getHolidayMap().isEmpty()) {
            pagerAdapter.setClockInData(data.getHolidayMap());
        }
        MethodBeat.o(84573);
    }

    public void onEventMainThread(FlagEvent flagEvent) {
    }

    @Override
    public void onCalendarItemChanged(CalendarDay dateChanged, int type) {
        MethodBeat.i(84574);
        selectedDay = dateChanged;
        // Type 5 moves the pager to the day. Other types only record the date.
        if (type == 5) {
            selectDay(dateChanged, true);
        }
        MethodBeat.o(84574);
    }

    @Override
    public void onScrollVertical(boolean visible) {
        MethodBeat.i(84575);
        if (loadingListener != null) {
            // Integer.MAX_VALUE is passed through as the second argument together with visibility.
            loadingListener.onStateChanged(visible, Integer.MAX_VALUE);
        }
        MethodBeat.o(84575);
    }

    @Override
    public void onDateReselected(CalendarDay mDay) {

    }

    /**
     * Selection run posted to the pager's queue, after any page change in progress. It skips if
     * the view is already unbound.
     */
    class SelectDayTask implements Runnable {
        private CalendarDay day;

        public SelectDayTask(CalendarDay calendarDay) {
            day = calendarDay;
        }

        @Override
        public void run() {
            MethodBeat.i(84441);
            if (view_pager == null) {
                MethodBeat.o(84441);
                return;
            }
            selectDay(day, true);
            if (parentCalendarListener != null) {
                parentCalendarListener.onCalendarItemChanged(day, 1);
            }
            MethodBeat.o(84441);
        }
    }
}

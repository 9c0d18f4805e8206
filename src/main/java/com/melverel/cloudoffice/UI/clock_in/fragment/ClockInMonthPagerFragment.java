package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.month_dialog.ClockInViewPager;
import com.melverel.calendar.library.month_dialog.DialogMaterialCalendarView;
import com.melverel.calendar.library.month_dialog.OnDateSelectedListener;
import com.melverel.calendar.library.month_dialog.OnMonthChangedListener;
import com.melverel.calendar.library.week.WeekInfoBarView;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.listener.CalendarItemListener;
import com.melverel.cloudoffice.UI.Calendar.util.DebugLog;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInCalendarHelper;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInDateListener;
import com.melverel.cloudoffice.UI.clock_in.view2.ClockInStateListener;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Calendar;

/**
 * 考勤日历页面
 *
 */
public class ClockInMonthPagerFragment extends BaseFragment implements ClockInViewPager.OnScrollVerticalListener
        , OnDateSelectedListener, OnMonthChangedListener, CalendarItemListener {

    @BindView(R.id.week_info_bar)
    WeekInfoBarView week_info_bar;

    @BindView(R.id.calendar_view)
    DialogMaterialCalendarView calendar_view;

    private CalendarDay selectedDate;

    private CalendarItemListener dateListener;
    private ClockInDateListener rangeListener;

    private ClockInStateListener stateListener;
    private boolean first_item;

    private boolean selectable;


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Arguments are read back in onActivityCreated under these two keys. A null day is kept as
     * null; the server date is used only when there are no arguments at all.
     */
    public static ClockInMonthPagerFragment newInstance(CalendarDay day, boolean first_item) {
        MethodBeat.i(84504);

        ClockInMonthPagerFragment fragment = new ClockInMonthPagerFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("selected_day", day);
        bundle.putBoolean("firstDayShowMonth", first_item);

        fragment.setArguments(bundle);

        MethodBeat.o(84504);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clock_in_month_pager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(84505);

        super.onActivityCreated(savedInstanceState);

        // Saved state wins over arguments, so a restored page keeps the month the user last moved
        // to rather than the one it was created with.
        if (savedInstanceState != null) {

            selectedDate = savedInstanceState.getParcelable("selected_day");
            first_item = savedInstanceState.getBoolean("firstDayShowMonth");

        } else if (getArguments() != null) {

            selectedDate = getArguments().getParcelable("selected_day");
            first_item = getArguments().getBoolean("firstDayShowMonth");
        } else {
            selectedDate = ClockInCalendarHelper.getServerDate();
            first_item = false;
        }

        // The week bar and the grid must agree on the first weekday. A setting other than 0 or 1
        // still reaches the bar but leaves the grid at its own default.
        week_info_bar.setWeekFirstDay(SettingManager.getInstance().getCalendarSettings().getWeekFirstDay());

        // 0 = week starts on Sunday, 1 = week starts on Monday
        switch (SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()) {
            case 0:
                calendar_view.setFirstDayOfTheWeek(Calendar.SUNDAY);
                break;
            case 1:
                calendar_view.setFirstDayOfTheWeek(Calendar.MONDAY);
                break;
        }

        calendar_view.setSelectedDate(selectedDate);
        calendar_view.setOnMonthChangedListener(this);
        calendar_view.setOnDateChangedListener(this);
        calendar_view.setShowOtherDates(false);
        calendar_view.setPrimaryColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        calendar_view.setOnScrollVerticalListener(this);
        calendar_view.setFirstDayShowMonth(first_item);

        // Each callback is taken from the parent only if the parent implements that interface.
        // Otherwise it stays null and those events are dropped.
        if (getParentFragment() instanceof CalendarItemListener) {
            dateListener = (CalendarItemListener) getParentFragment();
        }

        if (getParentFragment() instanceof ClockInDateListener) {
            rangeListener = (ClockInDateListener) getParentFragment();
        }

        if (getParentFragment() instanceof ClockInStateListener) {
            stateListener = (ClockInStateListener) getParentFragment();
        }

        MethodBeat.o(84505);

    }

    @Override
    public void onResume() {
        MethodBeat.i(84506);

        super.onResume();

        // The month range is reported one second after resuming. The lambda reads selectedDate
        // when it runs, so a month change within that second is what gets reported.
        calendar_view.postDelayed(() -> refreshCurrentMonth(), 1000);

        MethodBeat.o(84506);

    }

    private void refreshCurrentMonth() {
        MethodBeat.i(84516);

        dispatchMonthRange(selectedDate);

        MethodBeat.o(84516);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(84507);

        super.onSaveInstanceState(outState);

        outState.putBoolean("firstDayShowMonth", first_item);
        outState.putParcelable("selected_day", selectedDate);

        MethodBeat.o(84507);

    }


    /**
     * Drops the parent references, so callbacks arriving after destruction skip dispatch.
     */
    @Override
    public void onDestroy() {
        MethodBeat.i(84508);

        super.onDestroy();

        if (dateListener != null) {
            dateListener = null;
        }
        if (rangeListener != null) {
            rangeListener = null;
        }

        if (stateListener != null) {
            stateListener = null;

        }
        MethodBeat.o(84508);

    }

    /**
     * Reports the whole month containing current_month as a start/end pair. For example, a 30-day
     * month gives day 1 00:00:00 to day 30 23:59:59.
     */
    private void dispatchMonthRange(CalendarDay current_month) {
        MethodBeat.i(84509);

        // Stored before the null check, so a null month also clears the selection that onResume
        // later reports.
        selectedDate = current_month;

        if (current_month == null) {
            MethodBeat.o(84509);

            return;
        }

        DebugLog.log("onMonthChanged->" + current_month);

        //开始时间
        Calendar startTime = current_month.getCalendar();

        int startMinDay = startTime.getActualMinimum(Calendar.DAY_OF_MONTH);
        startTime.set(Calendar.DAY_OF_MONTH, startMinDay);
        int startCurrentHour = startTime.getActualMinimum(Calendar.HOUR_OF_DAY);
        startTime.set(Calendar.HOUR_OF_DAY, startCurrentHour);
        int startCurrentMinute = startTime.getActualMinimum(Calendar.MINUTE);
        startTime.set(Calendar.MINUTE, startCurrentMinute);
        int startCurrentSecond = startTime.getActualMinimum(Calendar.SECOND);
        startTime.set(Calendar.SECOND, startCurrentSecond);
        long startTimeMillis = startTime.getTimeInMillis();

        DebugLog.log("startTime->" + startTime.getTimeInMillis());

        //结束时间
        Calendar endTime = current_month.getCalendar();

        // Actual maximum follows the month and leap year, so the end day is anywhere from 28 to
        // 31.
        int endMinDay = endTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        endTime.set(Calendar.DAY_OF_MONTH, endMinDay);
        int endCurrentHour = endTime.getActualMaximum(Calendar.HOUR_OF_DAY);
        endTime.set(Calendar.HOUR_OF_DAY, endCurrentHour);
        int endCurrentMinute = endTime.getActualMaximum(Calendar.MINUTE);
        endTime.set(Calendar.MINUTE, endCurrentMinute);
        int endCurrentSecond = endTime.getActualMaximum(Calendar.SECOND);
        endTime.set(Calendar.SECOND, endCurrentSecond);

        DebugLog.log("endTime->" + endTime.getTimeInMillis());

        long endTimeMillis = endTime.getTimeInMillis();

        CalendarDay startDate = CalendarDay.from(startTimeMillis);
        CalendarDay endDate = CalendarDay.from(endTimeMillis);
        if (rangeListener != null) {

            rangeListener.onDateChanged(startDate, endDate, 1);
        }

        MethodBeat.o(84509);
    }

    //月份发生变化的时候会调用
    @Override
    public void onMonthChanged(DialogMaterialCalendarView widget, CalendarDay date) {

        MethodBeat.i(84510);

        dispatchMonthRange(date);

        // 如果是选择模式就要更新选中项
        if (selectable) {

            // In selection mode, moving to the server's current month selects the server's today.
            // Any other month keeps the date the widget passed in.
            if (date.getYear() == ClockInCalendarHelper.getServerDate().getYear() && date.getMonth() == ClockInCalendarHelper.getServerDate().getMonth()) {
                date = ClockInCalendarHelper.getServerDate();
            }

            widget.setSelectedDate(date);
            selectedDate = date;

            if (dateListener != null) {
                dateListener.onCalendarItemChanged(date, 5);
            }
        }

        MethodBeat.o(84510);

    }

    /**
     * Selecting and unselecting both overwrite selectedDate and forward the date, which may be
     * null, with the same code 5.
     */
    @Override
    public void onDateSelected(@NonNull DialogMaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(84511);

        selectedDate = date;
        if (dateListener != null) {

            dateListener.onCalendarItemChanged(date, 5);
        }
        MethodBeat.o(84511);
    }

    @Override
    public void onDateUnselected(@NonNull DialogMaterialCalendarView widget, @Nullable CalendarDay date) {
        MethodBeat.i(84512);

        selectedDate = date;
        if (dateListener != null) {

            dateListener.onCalendarItemChanged(date, 5);
        }
        MethodBeat.o(84512);

    }

    /**
     * Marks are applied only when the response reports success. A failed response leaves the
     * previous marks on the grid.
     */
    public void updateClockInStates(ClockMonthData monthData) {
        MethodBeat.i(84513);

        if (monthData.isSuccess()) {
            calendar_view.setClockInStates(monthData.getDateStatusMap());
        }

        MethodBeat.o(84513);
    }

    /**
     * Only a change with days == 1 moves the highlighted date; other values are ignored.
     */
    @Override
    public void onCalendarItemChanged(CalendarDay onceDateMore, int days) {

        MethodBeat.i(84514);

        if (days == 1) {
            calendar_view.setSelectedDate(onceDateMore);
        }

        MethodBeat.o(84514);
    }

    /**
     * Forwards scroll-driven visibility to the parent. The second argument from here is always
     * Integer.MIN_VALUE.
     */
    @Override
    public void onScrollVertical(boolean visible) {
        MethodBeat.i(84515);

        if (stateListener != null) {
            stateListener.onStateChanged(visible, Integer.MIN_VALUE);
        }
        MethodBeat.o(84515);

    }
}

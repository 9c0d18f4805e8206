package com.melverel.calendar.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * One week row of seven equal-width DayViews for consecutive dates from startDay, with at most one
 * checked.
 */
public class WeekView extends LinearLayoutCompat implements View.OnClickListener {
    WeekViewCallbacks callbacks;
    private List<DayView> dayViews = new ArrayList<>();
    private CalendarDay startDay;
    private CalendarDay selectedDate;
    /**
     * -1 means no selection, so the constructor leaves every day unchecked.
     */
    private int selectedDay = -1;

    public WeekView(Context context, CalendarDay startDay, CalendarDay selectedDate) {
        super(context);
        MethodBeat.i(31049);
        this.startDay = startDay;
        if (selectedDate != null) {
            this.selectedDate = selectedDate;
            selectedDay = selectedDate.getDayId();
        }
        setClipChildren(false);
        setOrientation(HORIZONTAL);
        Calendar cal = Calendar.getInstance();
        startDay.copyTo(cal);
        int count = 7;
        for (int i = 0; i < count; ++i) {
            DayView day = new DayView(context, CalendarDay.from(cal));
            if (selectedDay >= 0) {
                day.setChecked(selectedDay == day.getDate().getDayId());
            }
            day.setOnClickListener(this);
            // Zero width with weight 1 shares the row equally among the seven days.
            this.addView(day, new LinearLayoutCompat.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            dayViews.add(day);
            // Calendar rolls the month and year over, so one week may span two months.
            cal.add(Calendar.DATE, 1);
        }
        MethodBeat.o(31049);
    }

    public void setCallbacks(WeekViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setSelectDay(CalendarDay date) {
        MethodBeat.i(31050);
        // date must not be null. Days are checked by matching day id, while applyState separately
        // flags every day in the same period as date.
        this.selectedDay = date.getDayId();
        this.selectedDate = date;
        for (DayView dayView : dayViews) {
            dayView.applyState(true, true, dayView.getDate().isSamePeriod(date));

            dayView.setChecked(selectedDay == dayView.getDate().getDayId());
        }
        postInvalidate();
        MethodBeat.o(31050);
    }

    public void setPrimaryColor(int color) {
        MethodBeat.i(31051);
        for (DayView dayView : dayViews) {
            dayView.setPrimaryColor(color);
        }
        postInvalidate();
        MethodBeat.o(31051);
    }

    public void setCalendarEvents(CalendarEvents calendarEvents) {
        MethodBeat.i(31052);
        if (calendarEvents == null) {
            MethodBeat.o(31052);
            return;
        }
        for (DayView dayView : dayViews) {
            dayView.setHasDayEvent(calendarEvents.hasEvent(dayView.getDate()));
            dayView.setDayEvent(calendarEvents.getEvent(dayView.getDate()));
            dayView.setWorkOrRest(calendarEvents);
        }
        postInvalidate();
        MethodBeat.o(31052);
    }

    public void setClockInEvent(Map<String, Integer> clockIn) {
        MethodBeat.i(31053);
        if (clockIn == null) {
            MethodBeat.o(31053);
            return;
        }
        for (DayView dayView : dayViews) {
            // Days with no entry in the map get 0.
            dayView.setClockInCircleEventView(clockIn.containsKey(dayView.getDate().toDateString()) ? clockIn.get(dayView.getDate().toDateString()) : 0);
        }
        postInvalidate();
        MethodBeat.o(31053);
    }

    public boolean markClockInHoliday(String dayString, String tagText) {
        MethodBeat.i(31054);
        // Returns true when either input is empty or the day is in this week. Returns false only
        // when a non-empty day string matches none of the seven days.
        if (TextUtils.isEmpty(dayString) || TextUtils.isEmpty(tagText)) {
            MethodBeat.o(31054);
            return true;
        }
        for (DayView dayView : dayViews) {
            if (dayView.getDate().toDateString().equals(dayString)) {
                dayView.setClockInHoliday(tagText);
                MethodBeat.o(31054);
                return true;
            }
        }
        MethodBeat.o(31054);
        return false;
    }

    public void refreshAllDays(boolean showModePicker, boolean fromUser) {
        MethodBeat.i(31055);
        for (DayView dayView : dayViews) {
            dayView.refreshState(showModePicker, fromUser);
        }
        MethodBeat.o(31055);
    }

    /**
     * Every day is unchecked before the tapped one is checked. onDateSelected fires only when the
     * date differs from the last one. onDateReselected follows on every tap, including the first.
     */
    @Override
    public void onClick(View v) {
        MethodBeat.i(31056);
        if (v instanceof DayView) {
            for (DayView dayView : dayViews) {
                dayView.setChecked(false);
            }
            DayView dayView = (DayView) v;
            dayView.setChecked(true);

            CalendarDay day = dayView.getDate();
            // A null selectedDate never equals a day, so the first tap counts as a new selection.
            if (!day.equals(selectedDate)) {
                selectedDate = day;
                if (callbacks != null) {
                    callbacks.onDateSelected(dayView.getDate());
                }
            }
            if (callbacks != null) {
                callbacks.onDateReselected(day);
            }
        }
        MethodBeat.o(31056);
    }

    public interface WeekViewCallbacks {
        void onDateSelected(CalendarDay date);

        void onDateReselected(CalendarDay date);
    }

    /**
     * @param showHoliday whether the work/rest and holiday tags are shown
     * @param showLunar   whether the lunar day is shown under the date
     */
    public void setDisplayFlags(boolean showHoliday, boolean showLunar) {
        for (DayView dayView : dayViews) {
            dayView.setDisplayFlags(showHoliday, showLunar);
        }
        postInvalidate();
    }
}

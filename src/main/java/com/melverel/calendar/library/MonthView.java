package com.melverel.calendar.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.format.CalendarSource;
import com.melverel.calendar.library.format.DayTextFormatter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Display one month of a calendar
 */
@SuppressLint("ViewConstructor")
class MonthView extends LinearLayoutCompat implements View.OnClickListener {
    private final ArrayList<DayView> dayViews;
    private final ArrayList<WeekDayView> weekDayViews;
    private final ArrayList<WeekLinearLayout> weekRows;
    private final Calendar cursor;
    private final CalendarDay monthDate;
    private CalendarDay selectedDate = null;
    private CalendarDay rangeStart = null;
    private CalendarDay rangeEnd = null;
    private boolean showOtherMonthDays = false;
    private int firstDayOfWeek;

    /**
     * Six rows of seven DayViews, always 42 cells, starting at the first week start on or before
     * the month's first day.
     */
    private final ArrayList<Object> placeholders = new ArrayList<>();

    private int cellHeight;

    public MonthView(Context context, CalendarDay month, int firstDayOfWeek, int cellHeight) {
        super(context);
        MethodBeat.i(31016);
        this.weekDayViews = new ArrayList<>();
        this.dayViews = new ArrayList<>();
        this.weekRows = new ArrayList<>();
        this.cursor = CalendarUtils.getInstance();
        this.monthDate = month;
        this.firstDayOfWeek = firstDayOfWeek;
        this.cellHeight = cellHeight;
        this.setOrientation(VERTICAL);
        setClipChildren(false);
        setClipToPadding(false);
        Calendar day = getWeekStartCalendar();
        // A throwaway DayView is measured only to learn how much space the day header takes, so
        // event bars start below it.
        int heightDifference = new DayView(context, CalendarDay.today()).getTopLayoutHeight();
        for (int row = 0; row < 6; row++) {
            WeekEventLayout eventLayout = new WeekEventLayout(context, month, row, 7, heightDifference, cellHeight);
            WeekLinearLayout weekLinearLayout = createWeekRow(this, eventLayout);
            for (int i = 0; i < 7; i++) {
                final CalendarDay calendarDay = CalendarDay.from(day);
                DayView dayView = new DayView(context, calendarDay);
                dayView.setOnClickListener(this);
                dayViews.add(dayView);
                weekLinearLayout.addView(dayView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                // The same Calendar is advanced across all 42 cells, so each row continues where
                // the last one stopped.
                day.add(Calendar.DATE, 1);
                eventLayout.addDay(calendarDay);
            }
            weekRows.add(weekLinearLayout);
        }
        MethodBeat.o(31016);
    }

    boolean isInMonth(CalendarDay day) {
        MethodBeat.i(31017);
        boolean isInMonth = monthDate.isSameMonth(day);
        MethodBeat.o(31017);
        return isInMonth;
    }

    /**
     * Rows get weight 1 and zero height, so all six share the month's height equally.
     */
    private static WeekLinearLayout createWeekRow(LinearLayoutCompat parent, WeekEventLayout weekEventLayout) {
        MethodBeat.i(31018);
        parent.getContext();
        WeekLinearLayout weekLinearLayout = new WeekLinearLayout(parent.getContext(), weekEventLayout);
        weekLinearLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        parent.addView(weekLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        MethodBeat.o(31018);
        return weekLinearLayout;
    }

    public void setShowOtherMonthDays(boolean showOtherMonthDays) {
        MethodBeat.i(31019);
        this.showOtherMonthDays = showOtherMonthDays;
        for (WeekLinearLayout layout : weekRows) {
            // Expanding the event layouts must happen before updateDayViews so both use the same
            // showOtherMonthDays state.
            layout.eventLayout.setExpanded(showOtherMonthDays);
            layout.invalidate();
        }
        updateDayViews();
        MethodBeat.o(31019);
    }

    public void setEventProvider(CalendarEvents calendarEvents) {
        MethodBeat.i(31020);
        if (calendarEvents == null) {
            MethodBeat.o(31020);
            return;
        }
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            dayView.setHasDayEvent(calendarEvents.hasDayEvent(day));
            dayView.setDayEvent(calendarEvents.getDayEvent(day));
        }
        MethodBeat.o(31020);
    }

    public void setCellHeight(int cellHeight) {
        MethodBeat.i(31021);
        this.cellHeight = cellHeight;
        for (WeekLinearLayout layout : weekRows) {
            layout.eventLayout.cellHeight = cellHeight;
            layout.invalidate();
        }
        updateDayViews();
        MethodBeat.o(31021);
    }

    public CalendarDay getMonthDate() {
        return monthDate;
    }

    public void setSelectionColor(int color) {
        MethodBeat.i(31022);
        for (DayView dayView : dayViews) {
            dayView.setSelectionColor(color);
        }
        MethodBeat.o(31022);
    }

    public void setTodayColor(int color) {
        MethodBeat.i(31023);
        for (DayView dayView : dayViews) {
            dayView.setTodayColor(color);
        }
        MethodBeat.o(31023);
    }

    public void setPrimaryColor(int color) {
        MethodBeat.i(31024);
        for (DayView dayView : dayViews) {
            dayView.setPrimaryColor(color);
        }
        MethodBeat.o(31024);
    }


    /**
     * Moves the shared cursor back to the first day of the week holding the month's first day.
     * When other-month days are shown and the month starts exactly on firstDayOfWeek, a full
     * leading week is added; e.g. difference 0 becomes -7.
     */
    private Calendar getWeekStartCalendar() {
        MethodBeat.i(31025);
        // Returns the shared cursor, not a copy; each call resets it, so callers must finish using
        // it before calling again.
        monthDate.copyTo(cursor);
        cursor.setFirstDayOfWeek(firstDayOfWeek);
        int currentDayOfWeek = CalendarUtils.getDayOfWeek(cursor);
        int difference = firstDayOfWeek - currentDayOfWeek;
        boolean behind = showOtherMonthDays ? difference >= 0 : difference > 0;
        if (behind) {
            difference -= 7;
        }
        cursor.add(Calendar.DATE, difference);
        Calendar calendar = cursor;
        MethodBeat.o(31025);
        return calendar;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        MethodBeat.i(31026);
        this.firstDayOfWeek = firstDayOfWeek;

        Calendar setupCalendar = getWeekStartCalendar();
        // Snaps the cursor to firstDayOfWeek so weekday headers start from that day.
        setupCalendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

        for (WeekDayView tdv : weekDayViews) {
            tdv.setDayOfWeek(setupCalendar);
            setupCalendar.add(Calendar.DATE, 1);
        }

        setupCalendar = getWeekStartCalendar();
        for (DayView dv : dayViews) {
            dv.setDay(CalendarDay.from(setupCalendar));
            setupCalendar.add(Calendar.DATE, 1);
        }
        updateDayViews();
        MethodBeat.o(31026);
    }

    public void setWeekDayFormatter(CalendarSource formatter) {
        MethodBeat.i(31027);
        for (WeekDayView wv : weekDayViews) {
            wv.setWeekDayFormatter(formatter);
        }
        MethodBeat.o(31027);
    }

    public void setDayFormatter(DayTextFormatter formatter) {
        MethodBeat.i(31028);
        for (DayView dv : dayViews) {
            dv.setDayFormatter(formatter);
        }
        MethodBeat.o(31028);
    }

    public void setRangeStart(CalendarDay calendarDay) {
        MethodBeat.i(31029);
        rangeStart = calendarDay;
        updateDayViews();
        MethodBeat.o(31029);
    }

    public void setRangeEnd(CalendarDay calendarDay) {
        MethodBeat.i(31030);
        rangeEnd = calendarDay;
        updateDayViews();
        MethodBeat.o(31030);
    }

    public void setSelectedDate(CalendarDay calendarDay) {
        MethodBeat.i(31031);
        selectedDate = calendarDay;
        updateDayViews();
        MethodBeat.o(31031);
    }


    private void updateDayViews() {
        MethodBeat.i(31032);
        int monthDate = this.monthDate.getMonth();
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            dayView.setupSelection(showOtherMonthDays, day.isInRange(rangeStart, rangeEnd), day.getMonth() == monthDate);
            // The full date is compared, so only the cell holding the selected date is checked.
            dayView.setChecked(selectedDate != null && day.equals(selectedDate));
        }
        postInvalidate();
        MethodBeat.o(31032);
    }

    public interface OnDateSelectedListener {

        void onDateSelected(CalendarDay date);

        void onDateLongClicked(CalendarDay date);
    }

    private OnDateSelectedListener listener;


    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        MethodBeat.i(31033);
        if (view instanceof DayView) {
            DayView dayView = (DayView) view;

            for (DayView dv : dayViews) {
                // Checks only the cell holding the same full date as the clicked one.
                dv.setChecked(dayView.getDate().equals(dv.getDate()));
            }
            if (dayView.longClicked) {
                dayView.setChecked(true);
            }

            final CalendarDay date = dayView.getDate();
            // Selection is reported only when the date changes; long clicks are reported every
            // time.
            if (!date.equals(selectedDate)) {
                selectedDate = date;
                if (listener != null) {
                    listener.onDateSelected(dayView.getDate());
                }
            }
            if (dayView.longClicked) {
                if (listener != null) {
                    listener.onDateLongClicked(date);
                }
            }
        }
        MethodBeat.o(31033);
    }

    public void onScrollStateChanged(int state) {
    }


    public void onPageChanged(int position) {
    }
}

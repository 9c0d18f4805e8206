package com.melverel.calendar.library.month;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.ResourceIds;
import com.melverel.calendar.library.format.CalendarSource;
import com.melverel.calendar.library.format.DayTextFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Display one month of a calendar
 */
@SuppressLint("ViewConstructor")
class MonthView extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * onDaySelected fires only when the clicked day differs from the stored selection.
     * onDayClicked fires on every click on a day cell, after onDaySelected.
     */
    public interface DaySelectionListener {
        void onDaySelected(CalendarDay day);

        void onDayClicked(CalendarDay day);
    }

    private final ArrayList<WeekDayView> weekHeaders = new ArrayList<>();
    private final ArrayList<DayView> dayViews = new ArrayList<>();
    private final ArrayList<WeekLinearLayout> weekRows = new ArrayList<>();
    private DaySelectionListener listener;
    private final CalendarDay currentMonth;
    private int firstDayOfWeek;
    /**
     * getGridStartCalendar mutates and returns this same instance, so every caller advances the
     * shared calendar.
     */
    private final Calendar workingCalendar = CalendarUtils.getCalendar();
    private int selectionMode;
    private CalendarDay selectedDay = null;
    private CalendarDay minDay = null;
    private CalendarDay maxDay = null;
    private boolean showOtherDates = false;

    private ScheduledExecutorService executor;

    private final ArrayList<DayStyleRule> decorations = new ArrayList<>();

    /**
     * Create a new month view
     *
     * @param context
     * @param day     of the month to display
     * @param weekDay first day of the week from {@link Calendar#DAY_OF_WEEK}
     * @param mode    selection mode
     */
    public MonthView(Context context, CalendarDay day, int weekDay, int mode) {
        super(context);
        currentMonth = day;
        firstDayOfWeek = weekDay;
        selectionMode = mode;
        // Event layout for each week row runs on this pool. It is shut down on detach.
        executor = Executors.newScheduledThreadPool(5);

        setOrientation(VERTICAL);
        setDividerDrawable(context.getResources().getDrawable(ResourceIds.DrawableIds.linear_divider_horizontal));
        setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE);
        setClipChildren(false);
        setClipToPadding(false);
        // The constructor runs while showOtherDates is still false, so a month whose 1st falls on
        // firstDayOfWeek starts its grid on the 1st.
        Calendar dayCalendar = getGridStartCalendar();

        // A throwaway cell measures the day-number area, and the event bars are drawn below that
        // height.
        int topHeight = new DayView(context, CalendarDay.today()).measureTopHeight();

        // Each row takes seven consecutive days from dayCalendar, so there are five or six rows of
        // seven cells.
        for (int rowNum = 0; rowNum < 6; rowNum++) {
            // The sixth row is only added when it still starts inside this month
            if (rowNum == 5) {
                CalendarDay calendarDay = CalendarDay.from(dayCalendar);
                if (!calendarDay.isInMonth(day)) {
                    break;
                }
            }

            WeekEventDrawer weekView = new WeekEventDrawer(context, currentMonth, rowNum, 7, topHeight, selectionMode);
            // noinspection ConstantConditions
            WeekLinearLayout weekRow = createWeekRow(this, weekView);

            for (int colNum = 0; colNum < 7; colNum++) {
                final CalendarDay dayDate = CalendarDay.from(dayCalendar);
                DayView dayView = new DayView(context, dayDate);
                dayView.setOnClickListener(this);
                dayViews.add(dayView);
                LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                weekRow.addView(dayView, params);
                dayCalendar.add(Calendar.DATE, 1);
                weekView.addDay(dayDate);
            }
            weekRows.add(weekRow);
        }
        // Today is selected at first even when it lies outside this month.
        setSelectedDate(CalendarDay.today());
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the executor to null makes later applyDecorator calls return without work.
        executor.shutdownNow();
        executor = null;
    }

    boolean isInMonth(CalendarDay day) {
        return currentMonth.isInMonth(day);
    }

    /**
     * @param rules {@link DayStyleRule}
     */
    void setDecorations(List<DayStyleRule> rules) {
        // A null list clears all rules.
        decorations.clear();
        if (rules != null) {
            decorations.addAll(rules);
        }
        applyDecorations();
    }

    private static WeekLinearLayout createWeekRow(LinearLayoutCompat parent, WeekEventDrawer weekRow) {
        Context context = parent.getContext();
        WeekLinearLayout row = new WeekLinearLayout(parent.getContext(), weekRow);
        Drawable divider = context.getResources().getDrawable(ResourceIds.DrawableIds.linear_divider_vertical);
        row.setOrientation(HORIZONTAL);
        row.setDividerDrawable(divider);
        row.setShowDividers(SHOW_DIVIDER_BEGINNING | SHOW_DIVIDER_MIDDLE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
        parent.addView(row, layoutParams);
        return row;
    }

    public void setShowOtherDates(boolean showDates) {
        showOtherDates = showDates;
        for (WeekLinearLayout weekRow : weekRows) {
            // setExpanded resets the cached labels only when the value actually changes.
            weekRow.weekRow.setExpanded(showDates);
            weekRow.invalidate();
        }
        updateDayViews();
    }

    /**
     * Events are filled per week on pool threads. That is why the row uses postInvalidate rather
     * than invalidate.
     */
    public void applyDecorator(final CalendarEventSet eventSet) {
        if (eventSet == null || weekRows == null || executor == null) {
            return;
        }
        for (final WeekLinearLayout weekLayout : weekRows) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    WeekEventDrawer weekRow = weekLayout.weekRow;
                    // addEvents replaces the row's events only when the list is non-null.
                    weekRow.addEvents(eventSet.getEventsBetween(weekRow.firstDay, weekRow.lastDay));
                    weekRow.setDayStyles(eventSet.getLanesByDay());
                    weekLayout.postInvalidate();
                    // The day cells are views, so they are updated on the UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            updateDayViews();
                        }
                    });
                }
            });
        }
        // Labels are applied on the calling thread. An allowed tag wins over a blocked one.
        for (DayView dayView : dayViews) {
            if (eventSet.isAllowedTag(dayView.getDay().getTag())) {
                dayView.setWorkLabel();
            } else if (eventSet.isBlockedTag(dayView.getDay().getTag())) {
                dayView.setRestLabel();
            } else {
                dayView.clearLabel();
            }
        }
    }

    public void clearEvents() {
        for (WeekLinearLayout weekRow : weekRows) {
            weekRow.weekRow.clearEvents();
            weekRow.invalidate();
        }
        updateDayViews();
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        for (WeekLinearLayout weekRow : weekRows) {
            weekRow.weekRow.mode = selectionMode;
            weekRow.invalidate();
        }
        updateDayViews();
    }

    public CalendarDay getCurrentMonth() {
        return currentMonth;
    }

    public void setDayTextColor(int color) {
        for (DayView dayView : dayViews) {
            dayView.setTintColor(color);
        }
    }

    public void setDayBackgroundColor(int color) {
        for (DayView dayView : dayViews) {
            dayView.setStrokeColor(color);
        }
    }

    /**
     * The argument is used as a color: a nonzero value replaces each event's accent on its start
     * strip, and it also becomes the cell accent.
     */
    public void setDayTextSize(int color) {
        for (WeekLinearLayout weekRow : weekRows) {
            weekRow.weekRow.setHighlightColor(color);
            weekRow.invalidate();
        }
        for (DayView dayView : dayViews) {
            dayView.setAccentColor(color);
        }
    }

    public void setDayHeight(int dayHeight) {

    }

    public void setDayWidth(int dayWidth) {

    }

    /**
     * The offset moves back to the grid's first column, using day-of-week values 1..7. For
     * example, with the week starting Sunday (1) and the 1st on Wednesday (4), the offset is -3.
     * If the 1st is itself Sunday, the offset is 0, or -7 when showOtherDates is on, which shows a
     * full week of the previous month.
     */
    private Calendar getGridStartCalendar() {
        currentMonth.copyTo(workingCalendar);
        workingCalendar.setFirstDayOfWeek(firstDayOfWeek);
        int offset = firstDayOfWeek - CalendarUtils.getDayOfWeek(workingCalendar);
        if (showOtherDates ? offset >= 0 : offset > 0) {
            offset -= 7;
        }
        workingCalendar.add(Calendar.DATE, offset);
        return workingCalendar;
    }

    public void setFirstDayOfWeek(int dow) {
        firstDayOfWeek = dow;
        Calendar tempWorkingCalendar = getGridStartCalendar();
        // Header cells start on dow itself.
        tempWorkingCalendar.set(Calendar.DAY_OF_WEEK, dow);
        for (WeekDayView view : weekHeaders) {
            view.setCalendarDay(tempWorkingCalendar);
            tempWorkingCalendar.add(Calendar.DATE, 1);
        }

        // The loop above advanced the shared calendar, so the grid start is fetched again before
        // re-dating the cells.
        tempWorkingCalendar = getGridStartCalendar();
        for (DayView dayView : dayViews) {
            dayView.setDay(CalendarDay.from(tempWorkingCalendar));
            tempWorkingCalendar.add(Calendar.DATE, 1);
        }

        updateDayViews();

    }

    public void setWeekDayFormatter(CalendarSource formatter) {
        for (WeekDayView view : weekHeaders) {
            view.setFormatter(formatter);
        }
    }

    public void setDayFormatter(DayTextFormatter formatter) {
        for (DayView dayView : dayViews) {
            dayView.setLabelFormatter(formatter);
        }
    }

    public void setMinDate(CalendarDay mindate){
        minDay = mindate;
        updateDayViews();
    }
    public void setMaxDate(CalendarDay maxDate){
        maxDay = maxDate;
        updateDayViews();
    }
    public void setSelectedDate(CalendarDay date){
        selectedDay = date;
        updateDayViews();
    }

    private void updateDayViews() {
        int month = currentMonth.getMonth();
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDay();
            // Only the month number is compared with the displayed month.
            dayView.updateState(showOtherDates, day.isInRange(minDay, maxDay), day.getMonth() == month);
            dayView.setDaySelected(day.equals(selectedDay));
        }
        // postInvalidate works from any thread; the pool threads reach this through post.
        this.postInvalidate();
    }

    /**
     * Rules are applied in list order, so a later matching rule overwrites fields from earlier
     * ones. The single decoration object is cleared for each cell, and a cell with no match gets
     * an empty one.
     */
    private void applyDecorations() {
        DayDecoration decoration = new DayDecoration();
        for (DayView dayView : dayViews) {
            decoration.clear();
            for (DayStyleRule rule : decorations) {
                if (rule.filter.matches(dayView.getDay())) {
                    rule.decoration.copyTo(decoration);
                }
            }
            dayView.applyDecoration(decoration);
        }
    }

    public void setOnDaySelectedListener(DaySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof DayView) {
            for (DayView dayView : dayViews) {
                dayView.setDaySelected(false);
            }
            DayView dayView = ((DayView) v);
            // An inactive cell stays unselected, but it still becomes selectedDay and still
            // notifies the listener.
            if (dayView.active) {
                dayView.setDaySelected(true);
            }
            CalendarDay day = dayView.getDay();
            if (!day.equals(selectedDay)) {
                selectedDay = day;
                if (listener != null) {
                    listener.onDaySelected(dayView.getDay());
                }
            }
            if (listener != null) {
                listener.onDayClicked(day);
            }
        }
    }

}

/*
 * Builds all its views in code: a title row, a weekday row and a fixed 6×7 grid of TextViews that
 * is reused for every month. The state is currentMonth (always the first day of the shown month),
 * selectedDate and the decorator list. Every change to these ends in refresh, which rewrites the
 * title and rebinds all 42 cells. Each cell's tag holds its CalendarDay, or null when the cell is
 * blank, and onDayClick reads it back. showMonth notifies the month listener only when the month
 * really changes and notify is set.
 */
package com.melverel.cloudoffice.View.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Month calendar: a title row with the previous / next month buttons, the weekday names and a
 * six-week grid. A tap on a day selects it; days can be decorated by DayDecorators.
 */
public class MaterialCalendarView extends LinearLayout {

    /**
     * Six rows cover any month: a 31-day month starting on a Saturday fills 1 day in the first
     * row, 28 in the next four and 2 in the sixth.
     */
    private static final int WEEKS = 6;

    private final TextView titleView;
    private final TextView[][] dayViews = new TextView[WEEKS][7];
    private final List<DayDecorator> decorators = new ArrayList<>();
    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private boolean showOtherDates;
    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = createCell(context, "<");
        TextView next = createCell(context, ">");
        titleView = createCell(context, "");
        // addMonths always returns a first day, which keeps currentMonth on day 1.
        previous.setOnClickListener(v -> showMonth(addMonths(currentMonth, -1), true));
        next.setOnClickListener(v -> showMonth(addMonths(currentMonth, 1), true));
        titleRow.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titleRow.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        titleRow.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(titleRow);

        LinearLayout weekRow = new LinearLayout(context);
        // getShortWeekdays is indexed by the Calendar constants SUNDAY (1) to SATURDAY (7) and
        // uses the default locale. The columns therefore start on Sunday, matching the grid start
        // in refresh.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            weekRow.addView(createCell(context, names[i]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekRow);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int day = 0; day < 7; day++) {
                TextView cell = createCell(context, "");
                // bindDay sets the tag to null for blank cells, and onDayClick ignores those taps.
                cell.setOnClickListener(v -> onDayClick((CalendarDay) v.getTag()));
                dayViews[week][day] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
        // refresh needs currentMonth to be set, so it is assigned before the first refresh.
        currentMonth = firstDayOfMonth(CalendarDay.today());
        refresh();
    }

    private static TextView createCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setText(text);
        return cell;
    }

    private static CalendarDay firstDayOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private static CalendarDay addMonths(CalendarDay month, int count) {
        // The calendar starts on day 1, so adding months never has to clip the day: stepping -1
        // from January 2024 gives December 2023.
        Calendar calendar = month.getCalendar();
        calendar.add(Calendar.MONTH, count);
        return firstDayOfMonth(CalendarDay.from(calendar));
    }

    private void onDayClick(CalendarDay day) {
        if (day == null) {
            return;
        }
        selectedDate = day;
        // A day outside the shown month can only be tapped when showOtherDates is set. Tapping it
        // switches to that month, which notifies the month listener before the date listener.
        if (day.getYear() != currentMonth.getYear() || day.getMonth() != currentMonth.getMonth()) {
            showMonth(firstDayOfMonth(day), true);
        } else {
            refresh();
        }
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(this, day);
        }
    }

    private void showMonth(CalendarDay month, boolean notify) {
        // Both values are first days, so this compares only the year and month.
        boolean changed = !month.equals(currentMonth);
        currentMonth = month;
        refresh();
        if (changed && notify && monthChangedListener != null) {
            monthChangedListener.onMonthChanged(this, month);
        }
    }

    private void refresh() {
        // getMonths is indexed 0-11, like CalendarDay's month.
        titleView.setText(new DateFormatSymbols().getMonths()[currentMonth.getMonth()] + " " + currentMonth.getYear());
        Calendar calendar = currentMonth.getCalendar();
        // Moves back to the Sunday on or before the first. If the first is a Wednesday
        // (DAY_OF_WEEK 4), this adds 1 - 4 = -3; if it is a Sunday, it adds 0.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int week = 0; week < WEEKS; week++) {
            for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
                CalendarDay day = CalendarDay.from(calendar);
                bindDay(dayViews[week][dayIndex], day);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void bindDay(TextView cell, CalendarDay day) {
        // Only the month number is compared. The grid spans at most 42 days, so a neighbouring
        // month always has a different number, even across a year boundary.
        boolean inMonth = day.getMonth() == currentMonth.getMonth();
        cell.setTag(inMonth || showOtherDates ? day : null);
        if (!inMonth && !showOtherDates) {
            cell.setText("");
            cell.setBackground(null);
            return;
        }
        DayViewFacade facade = new DayViewFacade();
        // Decorators run in list order on one facade. Spans add up, but a later drawable replaces
        // an earlier one.
        for (DayDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        boolean selected = day.equals(selectedDate);
        for (Object span : facade.spans) {
            // Each span covers the whole day number.
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        cell.setText(text);
        cell.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
        // The selection drawable replaces the background only on the selected day. Otherwise the
        // background is set to the decorator's drawable, which is null, and so cleared, when no
        // decorator set one.
        if (selected && facade.selectionDrawable != null) {
            cell.setBackground(facade.selectionDrawable);
        } else {
            cell.setBackground(facade.backgroundDrawable);
        }
        cell.setSelected(selected);
    }

    public void setShowOtherDates(boolean showOtherDates) {
        this.showOtherDates = showOtherDates;
        refresh();
    }

    /**
     * Moves to the date's month without calling either listener. A null date only clears the
     * selection and redraws.
     */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        if (date != null) {
            showMonth(firstDayOfMonth(date), false);
        } else {
            refresh();
        }
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(calendar == null ? null : CalendarDay.from(calendar));
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(date == null ? null : CalendarDay.from(date));
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    public void addDecorator(DayDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    /**
     * Every change to the decorators redraws the grid at once.
     */
    public void addDecorators(Collection<? extends DayDecorator> list) {
        decorators.addAll(list);
        refresh();
    }

    public void addDecorators(DayDecorator... list) {
        addDecorators(Arrays.asList(list));
    }

    public void removeDecorators() {
        decorators.clear();
        refresh();
    }
}

/*
 * Clock-in month calendar: a weekday header sits above a ClockInViewPager with one page per month
 * from 1970 to 2099. A position maps to (year - 1970) * 12 + month. The adapter keeps the live
 * MonthViews, and update() pushes the selected date, the colour and the clock-in counts into each.
 * Both day clicks and day changes go to onDayClicked, which moves the selection, refreshes the
 * pages and notifies the listener; page swipes update currentMonth. setFirstDayOfTheWeek and
 * setShowOtherDates change the live pages in place instead of rebuilding them.
 */
package com.melverel.calendar.library.month_dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.WeekDayView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 打卡月历：上方一行星期，下方按月翻页；每天可标出打卡记录数。
 */
public class DialogMaterialCalendarView extends LinearLayout {

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2099;
    /**
     * 130 years of 12 months gives 1560 pages.
     */
    private static final int MONTH_COUNT = (MAX_YEAR - MIN_YEAR + 1) * 12;

    private final LinearLayout weekDayRow;
    private final ClockInViewPager pager;
    private final MonthAdapter adapter = new MonthAdapter();

    private int firstDayOfWeek = Calendar.SUNDAY;
    private boolean showOtherDates = false;
    private boolean firstDayShowMonth = false;
    private int primaryColor = 0;
    private CalendarDay selectedDate;
    private CalendarDay currentMonth;
    private Map<String, Integer> clockInStates;

    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public DialogMaterialCalendarView(Context context) {
        this(context, null);
    }

    public DialogMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ClockInViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CalendarDay month = monthAt(position);
                if (!month.equals(currentMonth)) {
                    currentMonth = month;
                    if (monthListener != null) {
                        monthListener.onMonthChanged(DialogMaterialCalendarView.this, month);
                    }
                }
            }
        });
        buildWeekDays();
        CalendarDay today = CalendarDay.today();
        selectedDate = today;
        // currentMonth is set before the first setCurrentItem, so the initial page is not reported
        // as a month change.
        currentMonth = CalendarDay.from(today.getYear(), today.getMonth(), 1);
        pager.setCurrentItem(indexOf(today), false);
    }

    private void buildWeekDays() {
        weekDayRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            // Rotates Calendar's 1..7 day numbers from the first day of the week: with MONDAY (2),
            // i = 6 gives 1 (SUNDAY).
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            weekDayRow.addView(new WeekDayView(getContext(), dayOfWeek), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public int indexOf(CalendarDay day) {
        // day must not be null. For 2024 the index is (2024 - 1970) * 12 + month = 648 + month,
        // clamped to the page range.
        int index = (day.getYear() - MIN_YEAR) * 12 + day.getMonth();
        return Math.max(0, Math.min(MONTH_COUNT - 1, index));
    }

    private static CalendarDay monthAt(int position) {
        return CalendarDay.from(MIN_YEAR + position / 12, position % 12, 1);
    }

    public void setFirstDayOfTheWeek(int firstDayOfWeek) {
        // There is no same-value check, so the header is always rebuilt. Pages created later read
        // the field in instantiateItem.
        this.firstDayOfWeek = firstDayOfWeek;
        buildWeekDays();
        for (MonthView monthView : adapter.shown) {
            monthView.setFirstDayOfWeek(firstDayOfWeek);
        }
    }

    public void setSelectedDate(CalendarDay date) {
        this.selectedDate = date;
        if (date != null && pager.getCurrentItem() != indexOf(date)) {
            pager.setCurrentItem(indexOf(date), false);
        }
        adapter.updateViews();
    }

    public void setShowOtherDates(boolean showOtherDates) {
        this.showOtherDates = showOtherDates;
        // Live pages are updated here; pages created later read showOtherDates when they are
        // built.
        for (MonthView monthView : adapter.shown) {
            monthView.setShowOtherMonths(showOtherDates);
        }
    }

    /** Whether the month opens on the first day when no day of it is selected. */
    public void setFirstDayShowMonth(boolean firstDayShowMonth) {
        // The flag is only stored, so it takes effect at the next update or page creation.
        this.firstDayShowMonth = firstDayShowMonth;
    }

    public void setPrimaryColor(int color) {
        this.primaryColor = color;
        adapter.updateViews();
    }

    /** Clock-in record counts by {@link CalendarDay#getDateKey()}. */
    public void setClockInStates(Map<String, Integer> states) {
        this.clockInStates = states;
        // Every live page receives the whole map and looks up its own days.
        adapter.updateViews();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    public void setOnScrollVerticalListener(ClockInViewPager.OnScrollVerticalListener listener) {
        pager.setOnScrollVerticalListener(listener);
    }

    private void onDayClicked(CalendarDay date) {
        CalendarDay old = selectedDate;
        selectedDate = date;
        adapter.updateViews();
        if (dateListener != null) {
            if (old != null && !old.equals(date)) {
                dateListener.onDateUnselected(this, old);
            }
            dateListener.onDateSelected(this, date);
        }
    }

    /**
     * Pages are kept across updates (no getItemPosition override), so every change has to be
     * pushed through update() or through a page setter.
     */
    private class MonthAdapter extends PagerAdapter {

        final List<MonthView> shown = new ArrayList<>();

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CalendarDay month = monthAt(position);
            // A page gets the selected date if it lies in that month, else the month's first day
            // when firstDayShowMonth is set, else none. With March 5 selected and the flag set,
            // the April page selects April 1.
            CalendarDay selected = selectedDate != null && selectedDate.isSameMonth(month) ? selectedDate
                    : (firstDayShowMonth ? month : null);
            MonthView monthView = new MonthView(getContext(), month, selected, firstDayOfWeek, 0, showOtherDates);
            monthView.setOnDayClickListener(new MonthView.DayClickListener() {
                @Override
                public void onDayClicked(CalendarDay date) {
                    DialogMaterialCalendarView.this.onDayClicked(date);
                }

                @Override
                public void onDayChanged(CalendarDay date) {
                    // A day change is handled exactly like a click.
                    DialogMaterialCalendarView.this.onDayClicked(date);
                }
            });
            container.addView(monthView);
            shown.add(monthView);
            update(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            shown.remove(object);
        }

        void updateViews() {
            for (MonthView monthView : shown) {
                update(monthView);
            }
        }

        private void update(MonthView monthView) {
            CalendarDay month = monthView.getCurrentMonth();
            // This uses the same rule as instantiateItem, so new pages and refreshed pages agree.
            monthView.setSelectedDate(selectedDate != null && selectedDate.isSameMonth(month) ? selectedDate
                    : (firstDayShowMonth ? month : null));
            if (primaryColor != 0) {
                // The primary colour sets both the selection circle and the record dots.
                monthView.setDayBackground(primaryColor);
                monthView.setDayIndicatorColor(primaryColor);
            }
            // A null map leaves the pages' current counts unchanged.
            if (clockInStates != null) {
                monthView.setDayCounts(clockInStates);
            }
        }
    }
}

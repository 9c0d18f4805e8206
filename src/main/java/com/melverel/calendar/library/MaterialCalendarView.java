/*
 * A month calendar: a row of weekday names above a ViewPager with one MonthView page per month
 * from January of MIN_YEAR to December of MAX_YEAR. The page index is (year - MIN_YEAR) * 12 +
 * month, and monthAt turns it back into a month. The selected date, primary color and events are
 * stored here, and after each change the adapter's updateViews() pushes them to every page still
 * attached. A page change updates currentMonth and tells the month listener only when the month
 * differs, then always forwards to the optional page listener.
 */
package com.melverel.calendar.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

/**
 * 月视图日历：上方一行星期，下方按月翻页，每页一个 {@link MonthView}。
 * 选中某天回调 {@link OnDateChangedListener}，翻到另一个月回调 {@link OnMonthChangedListener}。
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    /**
     * (2099 - 1901 + 1) * 12 = 2388 pages.
     */
    private static final int MONTH_COUNT = (MAX_YEAR - MIN_YEAR + 1) * 12;

    private final LinearLayout weekDayRow;
    private final ViewPager pager;
    private final MonthPagerAdapter adapter;

    private int firstDayOfWeek = Calendar.SUNDAY;
    private int primaryColor = 0;
    private CalendarDay selectedDate;
    private CalendarDay currentMonth;
    private CalendarEvents calendarEvents;

    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;
    private OnDateLongClickListener dateLongClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipChildren(false);
        weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        // A unique id lets the ViewPager save and restore its state.
        pager.setId(View.generateViewId());
        adapter = new MonthPagerAdapter();
        pager.setAdapter(adapter);
        // A height of 0 with weight 1 lets the pager fill all the space below the weekday row.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CalendarDay month = monthAt(position);
                // Selecting a page of the same month again gives no month callback.
                if (!month.equals(currentMonth)) {
                    currentMonth = month;
                    if (monthChangedListener != null) {
                        monthChangedListener.onMonthChanged(MaterialCalendarView.this, month);
                    }
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        buildWeekDays();
        CalendarDay today = CalendarDay.today();
        selectedDate = today;
        // currentMonth is set before the pager moves, so if this sets off onPageSelected, the
        // month already matches and no change is reported.
        currentMonth = CalendarDay.from(today.getYear(), today.getMonth(), 1);
        pager.setCurrentItem(indexOf(today), false);
    }

    private void buildWeekDays() {
        weekDayRow.removeAllViews();
        for (int i = 0; i < 7; i++) {
            // This wraps the day numbers 1..7 starting at firstDayOfWeek; with MONDAY (2) it gives
            // i=0 → 2 and i=6 → (1 + 6) % 7 + 1 = 1, Sunday.
            int dayOfWeek = (firstDayOfWeek - 1 + i) % 7 + 1;
            weekDayRow.addView(new WeekDayView(getContext(), dayOfWeek), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Index of the page that shows the day's month. */
    public int indexOf(CalendarDay day) {
        if (day == null) {
            // setSelectedDate does not pass a null day here, so -1 does not reach the pager from
            // there.
            return -1;
        }
        // The month uses the numbering monthAt gives CalendarDay.from, 0 to 11; for 2024 and month
        // 5: 123 * 12 + 5 = 1481.
        int index = (day.getYear() - MIN_YEAR) * 12 + day.getMonth();
        // Days outside the year range are clamped to the first or last page; 1900 gives a negative
        // index and so page 0.
        return Math.max(0, Math.min(MONTH_COUNT - 1, index));
    }

    private static CalendarDay monthAt(int position) {
        // This reverses indexOf: 1481 gives year 1901 + 123 = 2024 and month 1481 % 12 = 5.
        return CalendarDay.from(MIN_YEAR + position / 12, position % 12, 1);
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Selects the day and shows its month. */
    public void setSelectedDate(CalendarDay date) {
        this.selectedDate = date;
        if (date != null) {
            int index = indexOf(date);
            // Jumping without animation; when the page changes, onPageSelected updates
            // currentMonth.
            if (pager.getCurrentItem() != index) {
                pager.setCurrentItem(index, false);
            }
        }
        // This runs even for null, which clears the selection on every attached page.
        adapter.updateViews();
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setPrimaryColor(int color) {
        this.primaryColor = color;
        adapter.updateViews();
    }

    /** Marks the days of the events' month. */
    public void setCalendarEvents(CalendarEvents events) {
        this.calendarEvents = events;
        // Only the page whose month equals events.getMonth() shows these marks; other pages get an
        // empty set in update().
        adapter.updateViews();
    }

    /** Drops the event marks of every month. */
    public void clearEvents() {
        this.calendarEvents = null;
        adapter.updateViews();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    public void setOnpageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private void onDaySelected(CalendarDay date) {
        // The pages are redrawn before the listener runs, so the new selection already shows when
        // it is called.
        selectedDate = date;
        adapter.updateViews();
        if (dateChangedListener != null) {
            dateChangedListener.onDateSelected(this, date);
        }
    }

    private void onDayLongClicked(CalendarDay date) {
        if (dateLongClickListener != null) {
            dateLongClickListener.onDateLongClick(this, date);
        }
    }

    private class MonthPagerAdapter extends PagerAdapter {

        /**
         * The pages now attached: instantiateItem adds to it and destroyItem removes from it, so
         * updateViews touches only pages that exist.
         */
        private final java.util.List<MonthView> shown = new java.util.ArrayList<>();

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the MonthView itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView monthView = new MonthView(getContext(), monthAt(position), firstDayOfWeek, 0);
            monthView.setOnDateSelectedListener(new MonthView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(CalendarDay date) {
                    onDaySelected(date);
                }

                @Override
                public void onDateLongClicked(CalendarDay date) {
                    onDayLongClicked(date);
                }
            });
            // A new page gets the current selection, colors and events before it is shown.
            update(monthView);
            container.addView(monthView);
            shown.add(monthView);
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
            CalendarDay month = monthView.getMonthDate();
            // Only the page of the selected date's month receives the date; every other page gets
            // null, which clears any earlier selection.
            monthView.setSelectedDate(selectedDate != null && selectedDate.isSameMonth(month) ? selectedDate : null);
            // A color of 0 means not set, and the pages then keep their own colors.
            if (primaryColor != 0) {
                monthView.setPrimaryColor(primaryColor);
                monthView.setSelectionColor(primaryColor);
            }
            if (calendarEvents != null && calendarEvents.getMonth() != null && calendarEvents.getMonth().isSameMonth(month)) {
                monthView.setEventProvider(calendarEvents);
            } else {
                // Other months get a new empty CalendarEvents, so marks from earlier events are
                // dropped.
                monthView.setEventProvider(new CalendarEvents(month, null));
            }
        }
    }
}

/*
 * Month calendar with event bars: a weekday header row sits above a ViewPager with one page per
 * month from 1901 to 2099. indexOf and monthAt convert between a page position and (year - 1901) *
 * 12 + month. The adapter keeps the live MonthView pages and, whenever the selection, colour or
 * events change, re-applies all three to each page. A day tap goes from a MonthView to
 * onDaySelected, which moves the selection, refreshes the pages and notifies the date listener. A
 * page swipe updates currentMonth and notifies the month listener.
 */
package com.melverel.calendar.library.month;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melverel.calendar.library.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月视图日历（带日程条）：上方一行星期，下方按月翻页，每页一个 {@link MonthView}，
 * 日程条按 {@link CalendarEvents} 的通道画在每周一行里。
 */
public class MaterialCalendarView extends LinearLayout {

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    /**
     * 199 years of 12 months gives 2388 pages.
     */
    private static final int MONTH_COUNT = (MAX_YEAR - MIN_YEAR + 1) * 12;
    /** Event bars a day shows by default. */
    private static final int DEFAULT_MAX_LEVEL = 3;

    private final LinearLayout weekDayRow;
    private final ViewPager pager;
    private final MonthPagerAdapter adapter = new MonthPagerAdapter();

    private int firstDayOfWeek = Calendar.SUNDAY;
    private int maxLevel = DEFAULT_MAX_LEVEL;
    private int primaryColor = 0;
    private CalendarDay selectedDate;
    private CalendarDay currentMonth;
    private CalendarEvents calendarEvents;

    private OnDateChangedListener dateChangedListener;
    private OnMonthChangedListener monthChangedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipChildren(false);
        weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        // The header wraps its content; the pager below takes the remaining height through weight
        // 1.
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CalendarDay month = monthAt(position);
                // Only a real change of month is reported. Because the constructor sets
                // currentMonth before the first setCurrentItem, the initial page is not reported.
                if (!month.equals(currentMonth)) {
                    currentMonth = month;
                    if (monthChangedListener != null) {
                        monthChangedListener.onMonthChanged(MaterialCalendarView.this, month);
                    }
                }
            }
        });
        buildWeekDays();
        CalendarDay today = CalendarDay.today();
        selectedDate = today;
        currentMonth = CalendarDay.from(today.getYear(), today.getMonth(), 1);
        pager.setCurrentItem(indexOf(today), false);
    }

    private void buildWeekDays() {
        weekDayRow.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // Rotates Calendar's 1..7 day numbers to start at firstDayOfWeek. With MONDAY (2), i =
            // 0 gives 2, i = 5 gives 7 (SATURDAY) and i = 6 gives (2 - 1 + 6) % 7 + 1 = 1
            // (SUNDAY).
            calendar.set(Calendar.DAY_OF_WEEK, (firstDayOfWeek - 1 + i) % 7 + 1);
            WeekDayView view = new WeekDayView(getContext());
            view.setCalendarDay(calendar);
            weekDayRow.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public int indexOf(CalendarDay day) {
        if (day == null) {
            // -1 matches no page position, so setSelectedDate never compares equal for a null day.
            return -1;
        }
        int index = (day.getYear() - MIN_YEAR) * 12 + day.getMonth();
        // Years outside the range land on the first or last page; for 2024 the index is (2024 -
        // 1901) * 12 + month = 1476 + month.
        return Math.max(0, Math.min(MONTH_COUNT - 1, index));
    }

    private static CalendarDay monthAt(int position) {
        // Inverse of indexOf within the range: position / 12 is the year offset and position % 12
        // is the month.
        return CalendarDay.from(MIN_YEAR + position / 12, position % 12, 1);
    }

    public int getFirstDayOfTheWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfTheWeek(int firstDayOfWeek) {
        // An unchanged value returns early, which avoids rebuilding the header and every page.
        if (this.firstDayOfWeek == firstDayOfWeek) {
            return;
        }
        this.firstDayOfWeek = firstDayOfWeek;
        buildWeekDays();
        // The month pages are built with the first day of week, so they are built again.
        pager.setAdapter(adapter);
        // Setting the adapter again resets the pager, so the shown month is restored here without
        // animation.
        pager.setCurrentItem(indexOf(currentMonth), false);
    }

    /** How many event bars a day shows; the events are laid out in as many lanes. */
    public int getMaxLevel() {
        return maxLevel;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay date) {
        this.selectedDate = date;
        // The pager only jumps, without animation, when the date lies on another page.
        if (date != null && pager.getCurrentItem() != indexOf(date)) {
            pager.setCurrentItem(indexOf(date), false);
        }
        adapter.updateViews();
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCalendarEvents(CalendarEvents events) {
        this.calendarEvents = events;
        adapter.updateViews();
    }

    public void clearEvents() {
        this.calendarEvents = null;
        // Pages are cleared directly because update() applies events only when they are non-null
        // and would leave the old bars in place.
        for (MonthView monthView : adapter.shown) {
            monthView.clearEvents();
        }
    }

    public void setPrimaryColor(int color) {
        this.primaryColor = color;
        adapter.updateViews();
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateChangedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthChangedListener = listener;
    }

    private void onDaySelected(CalendarDay day) {
        CalendarDay old = selectedDate;
        selectedDate = day;
        adapter.updateViews();
        if (dateChangedListener != null) {
            // Unselect is reported before select, and only when a different day was selected
            // before.
            if (old != null && !old.equals(day)) {
                dateChangedListener.onDateUnselected(this, old);
            }
            dateChangedListener.onDateSelected(this, day);
        }
    }

    private class MonthPagerAdapter extends PagerAdapter {

        final List<MonthView> shown = new ArrayList<>();

        @Override
        public int getCount() {
            return MONTH_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on a data-set change, so
            // new pages pick up the current firstDayOfWeek.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView monthView = new MonthView(getContext(), monthAt(position), firstDayOfWeek, 0);
            monthView.setOnDaySelectedListener(new MonthView.DaySelectionListener() {
                @Override
                public void onDaySelected(CalendarDay day) {
                    MaterialCalendarView.this.onDaySelected(day);
                }

                @Override
                public void onDayClicked(CalendarDay day) {
                }
            });
            container.addView(monthView);
            // shown lists the live pages so that updateViews and clearEvents reach them;
            // destroyItem removes each page again.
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
            monthView.setSelectedDate(selectedDate);
            // 0 means no colour has been set, so the page keeps its own.
            if (primaryColor != 0) {
                monthView.setDayBackgroundColor(primaryColor);
            }
            // Events are applied only to the page of the month that contains the events' selected
            // day; other pages keep what they had.
            if (calendarEvents != null && calendarEvents.getSelectedDay() != null
                    && calendarEvents.getSelectedDay().isSameMonth(month)) {
                monthView.applyDecorator(calendarEvents);
            }
        }
    }
}

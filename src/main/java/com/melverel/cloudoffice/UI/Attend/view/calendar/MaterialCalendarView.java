/*
 * Shows a month calendar on a ViewPager of 1201 pages whose middle page, 600, shows baseMonth.
 * Page p shows baseMonth shifted by p minus 600 months. Selecting a date moves baseMonth to that
 * date's month and jumps back to the middle page; because getItemPosition returns POSITION_NONE,
 * every page is rebuilt. Each page is a CalendarMonthView built from the current selection,
 * decorations and other-dates flag. Its day clicks update selectedDate and reach the date
 * listener, while page changes reach the month listener.
 */
package com.melverel.cloudoffice.UI.Attend.view.calendar;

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
import java.util.Date;
import java.util.List;

/**
 * 考勤月历：按月翻页的日历，每页一个 {@link CalendarMonthView}，可给日期加考勤标记。
 */
public class MaterialCalendarView extends LinearLayout {
    /** Months on either side of the first shown month that the pager can reach. */
    private static final int MONTH_RANGE = 600;
    /**
     * The grid has six rows of seven days.
     */
    private static final int CELL_COUNT = 42;

    private final ViewPager pager;
    private final MonthAdapter adapter = new MonthAdapter();
    /**
     * The week start is read once, from the default locale, when the view is created.
     */
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    /** First day of the month at the pager's middle position. */
    private Calendar baseMonth = firstOfMonth(Calendar.getInstance());
    private CalendarDay selectedDate;
    private boolean showOtherDates;
    private List<CalendarDayDecoration> decorations = new ArrayList<>();
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        // Starting on the middle page leaves 600 months reachable in each direction.
        pager.setCurrentItem(MONTH_RANGE, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthListener != null) {
                    monthListener.onMonthChanged(MaterialCalendarView.this, CalendarDay.from(monthAt(position)));
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * clear() before set drops the time fields, so 15 March at 14:30 becomes 1 March at midnight.
     * A new Calendar is returned and the argument is left untouched.
     */
    private static Calendar firstOfMonth(Calendar calendar) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        return month;
    }

    private Calendar monthAt(int position) {
        // The clone keeps add from changing baseMonth. For example, position 598 gives the month
        // two months before baseMonth.
        Calendar month = (Calendar) baseMonth.clone();
        month.add(Calendar.MONTH, position - MONTH_RANGE);
        return month;
    }

    /** Opens the month of the date and marks the date as selected. */
    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        // A null day only clears the stored selection; the pager neither moves nor rebuilds.
        if (day != null) {
            baseMonth = firstOfMonth(day.getCalendar());
            // The pages are rebuilt for the new base month before the jump, so the middle page
            // then shows the selected date's month.
            adapter.notifyDataSetChanged();
            pager.setCurrentItem(MONTH_RANGE, false);
        }
    }

    /** Whether the days of the neighbouring months in the first and last rows are shown as well. */
    public void setShowOtherDates(boolean showOtherDates) {
        this.showOtherDates = showOtherDates;
        // The flag is read only in instantiateItem, so the pages must be rebuilt for the change to
        // show.
        adapter.notifyDataSetChanged();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    /** First cell of the month grid that holds the day (it may lie in the month before). */
    public CalendarDay getMonthFirstDay(CalendarDay day) {
        if (day == null) {
            return null;
        }
        return CalendarDay.from(firstCell(firstOfMonth(day.getCalendar())));
    }

    /** Last cell of the month grid that holds the day (it may lie in the month after). */
    public CalendarDay getMonthLastDay(CalendarDay day) {
        if (day == null) {
            return null;
        }
        Calendar last = firstCell(firstOfMonth(day.getCalendar()));
        // The last cell is 41 days after the first, which completes the 42-cell grid.
        last.add(Calendar.DATE, CELL_COUNT - 1);
        return CalendarDay.from(last);
    }

    private Calendar firstCell(Calendar month) {
        // Steps back to the nearest firstDayOfWeek on or before the 1st, changing the given
        // calendar in place. With a Sunday start and the 1st on a Wednesday, the difference is 1 −
        // 4 = −3. With a Monday start and the 1st on a Sunday, it is 2 − 1 = 1, which becomes −6.
        int difference = firstDayOfWeek - month.get(Calendar.DAY_OF_WEEK);
        if (difference > 0) {
            difference -= 7;
        }
        month.add(Calendar.DATE, difference);
        return month;
    }

    /** Replaces every day's decoration with the given ones. */
    public void setDayDecorations(List<CalendarDayDecoration> decorations) {
        // Null becomes an empty list, and any other list is kept as given. Pages already created
        // get it here; pages created later get it in instantiateItem.
        this.decorations = decorations == null ? new ArrayList<>() : decorations;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof CalendarMonthView) {
                ((CalendarMonthView) child).setEvents(this.decorations);
            }
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MONTH_RANGE * 2 + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged discard the existing pages and create
            // them again.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CalendarMonthView monthView = new CalendarMonthView(getContext(), CalendarDay.from(monthAt(position)),
                    firstDayOfWeek, showOtherDates ? 1 : 0);
            monthView.setSelectedDate(selectedDate);
            monthView.setEvents(decorations);
            monthView.setOnDayClickListener(new CalendarMonthView.OnDayClickListener() {
                @Override
                public void onDateSelected(CalendarDay date) {
                    // The selection is stored so that pages created after the click show it.
                    selectedDate = date;
                    if (dateListener != null) {
                        dateListener.onDateSelected(MaterialCalendarView.this, date);
                    }
                }

                @Override
                public void onDateUnselected(CalendarDay date) {
                    if (dateListener != null) {
                        dateListener.onDateUnselected(MaterialCalendarView.this, date);
                    }
                }
            });
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view is its own key object, which matches isViewFromObject.
            container.removeView((View) object);
        }
    }
}

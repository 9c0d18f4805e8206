package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarEvents;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.WeekView;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * View pager of WeekView pages. The center page shows weekStart's week, and each step adds or
 * removes seven days.
 */
public class CalendarWeekPagerAdapter extends PagerAdapter {

    /**
     * Reused calendar for date arithmetic.
     */
    private final Calendar tempCalendar = CalendarUtils.newCalendar();

    private Context context;
    /**
     * Holds the live week views so setters can push new colors, events and flags into pages
     * already on screen.
     */
    private List<WeekView> weekViews = new ArrayList<>();
    private Callbacks callbacks;
    protected CalendarDay selectedDate;
    private CalendarDay weekStart;
    protected int viewMode;
    private int primaryColor;
    private CalendarEvents calendarEvents = null;

    private Map<String, Integer> clockInEvents;
    private Map<String, ClockMonthData.ClockHolidayItem> clockInData;

    protected boolean showHoliday = true;
    protected boolean showLunar = true;

    public CalendarWeekPagerAdapter(Context context, int viewMode, CalendarDay selectedDate) {
        this.context = context;
        this.viewMode = viewMode;
        this.selectedDate = selectedDate;
        showHoliday = SettingManager.getInstance().getCalendarSettings().isOptionBit1Set();
        showLunar = SettingManager.getInstance().getCalendarSettings().isOptionBit4Set();
        // Builds weekStart from a fresh day so the stored selectedDate is not changed.
        updateWeekStart(CalendarDay.from(selectedDate.getCalendar()));
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
        for (WeekView weekView : weekViews) {
            weekView.setCallbacks(this.callbacks);
        }
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        // Changing mode recenters on today's week instead of the selected date.
        updateWeekStart(CalendarDay.today());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 10500 pages give 5250 weeks on either side of the center.
        return 10500;
    }

    public int getCenterPosition() {
        return getCount() / 2;
    }

    public void setSelectedDate(CalendarDay selected) {
        this.selectedDate = selected;

    }

    /**
     * Marks the day as selected on the week view at the given position.
     */
    public void selectDay(CalendarDay day, int position, int primaryColor) {
        this.primaryColor = primaryColor;
        selectedDate = day;
        for (WeekView weekView : weekViews) {
            // Views are tagged with their position in instantiateItem; only the view whose tag
            // matches is updated.
            if (((Integer)(weekView.getTag())) == position)
                weekView.setSelectDay(day);
        }
    }

    public CalendarDay getDateAt(int position) {
        if (weekStart != null) {
            if (position == getCenterPosition()) {
                return weekStart;
            } else {
                // Shares tempCalendar, so calls must not overlap.
                weekStart.copyTo(tempCalendar);
                int offset = (position - getCenterPosition()) * 7;
                tempCalendar.add(Calendar.DAY_OF_MONTH, offset);
                return CalendarDay.from(tempCalendar);
            }
        } else {
            return CalendarDay.today();
        }
    }

    public CalendarDay getWeekRange(int position) {
        // Returns the last day of the week, six days after its start.
        CalendarDay startCalendarDate = getDateAt(position);
        Calendar calendar = Calendar.getInstance();
        startCalendarDate.copyTo(calendar);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return CalendarDay.from(calendar);
    }

    public int getPositionFor(CalendarDay day) {
        int weekStartDay = SettingManager.getInstance().getCalendarSettings().getWeekFirstDay();

        // number of whole weeks between the day's week start and the center week
        int weekCount = (int) Math.round((CalendarUtils.getWeekStartMillis(day.getCalendar(), weekStartDay) - weekStart.getCalendar().getTimeInMillis()) / 1000 / 86400.0 / 7);

        int position = getCenterPosition() + weekCount;

        // out of range falls back to the center page
        if (position < 0 || position >= getCount()) {
            position = getCenterPosition();
        }
        return position;
    }

    private void updateWeekStart(CalendarDay start) {
        start.copyTo(tempCalendar);
        weekStart = CalendarDay.from(CalendarUtils.getWeekStartMillis(tempCalendar, SettingManager.getInstance().getCalendarSettings().getWeekFirstDay()));
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        for (WeekView weekView : weekViews) {
            weekView.setPrimaryColor(primaryColor);
        }
    }

    public void setCalendarEvents(CalendarEvents calendarEvents) {
        this.calendarEvents = calendarEvents;
        // A null value is stored but not pushed to existing views, so they keep their old events.
        if (calendarEvents == null)
            return;
        for (WeekView weekView : weekViews) {
            weekView.setCalendarEvents(calendarEvents);
        }
    }

    public void setClockInEvents(Map<String, Integer> clockInEvents) {
        this.clockInEvents = clockInEvents;
        if (clockInEvents == null)
            return;
        for (WeekView weekView : weekViews) {
            weekView.setClockInEvent(clockInEvents);
        }
    }

    public void setClockInData(Map<String, ClockMonthData.ClockHolidayItem> clockInData) {
        this.clockInData = clockInData;
        // A null or empty map leaves existing views as they were.
        if (this.clockInData == null || this.clockInData.isEmpty())
            return;
        for (WeekView weekView : weekViews) {
            for (String key : this.clockInData.keySet()) {
                // Every key is offered to each view, so a view can take several marks per call.
                weekView.markClockInHoliday(key, this.clockInData.get(key).getContent());
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only the center page starts with a selected day.
        WeekView weekView = new WeekView(context, getDateAt(position), position == getCount() / 2 ? selectedDate : null);
        weekView.setCallbacks(callbacks);
        weekView.setPrimaryColor(primaryColor);
        weekView.setCalendarEvents(calendarEvents);
        weekView.setClockInEvent(clockInEvents);
        weekView.setDisplayFlags(showHoliday, showLunar);
        container.addView(weekView);
        weekView.setTag(position);
        // Removed again in destroyItem so the list holds only attached views.
        weekViews.add(weekView);
        return weekView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        WeekView weekView = (WeekView) object;
        container.removeView(weekView);
        weekViews.remove(weekView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setDisplayFlags(boolean showHoliday, boolean showLunar) {
        // Views are touched only when a flag actually changes.
        if (this.showHoliday != showHoliday || this.showLunar != showLunar) {
            this.showHoliday = showHoliday;
            this.showLunar = showLunar;

            for (WeekView weekView : weekViews) {
                weekView.setDisplayFlags(showHoliday, showLunar);
            }
        }
    }

    public interface Callbacks extends WeekView.WeekViewCallbacks {

    }
}

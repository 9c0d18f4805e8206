package com.melverel.cloudoffice.UI.Attend.view.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.format.CalendarSource;
import com.melverel.calendar.library.format.DayTextFormatter;
import com.melverel.cloudoffice.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month grid: a header row of seven weekday labels above six rows of seven DayViews, 42 cells
 * in all, starting at the date from getFirstCellDate.
 */
@SuppressLint("ViewConstructor")
class CalendarMonthView extends LinearLayoutCompat implements View.OnClickListener {

    private OnDayClickListener listener;

    public interface OnDayClickListener {
        void onDateSelected(CalendarDay date);
        void onDateUnselected(CalendarDay date);
    }

    /**
     * The day this grid is built around. Its month decides which cells count as current-month days
     * and which are enabled.
     */
    private final CalendarDay controller;

    private final ArrayList<WeekDayLabel> weekDayLabels = new ArrayList<>();
    private final ArrayList<DayView> dayViews = new ArrayList<>();
    private final ArrayList<WeekLinearLayout> weekLayouts = new ArrayList<>();
    /**
     * Shared by getFirstCellDate and returned from it. Each call overwrites it, so a caller must
     * finish with one result before asking again.
     */
    private final Calendar tempCalendar = CalendarUtils.getInstance();

    private int firstDayOfWeek;
    private CalendarDay selectedDate = null;
    private CalendarDay rangeStart = null;
    private CalendarDay rangeEnd = null;
    private boolean fullWeekMode = false;
    private int displayMode;
    private final ArrayList<Object> extras = new ArrayList<>();

    public CalendarMonthView(Context context, CalendarDay controller, int firstDayOfWeek, int displayMode) {
        super(context);
        this.controller = controller;
        this.firstDayOfWeek = firstDayOfWeek;
        this.displayMode = displayMode;

        setOrientation(LinearLayoutCompat.VERTICAL);
        setClipChildren(false);
        setClipToPadding(false);

        Calendar calendar = getFirstCellDate();

        // The header gets zero height and weight 1, like each week row, so it takes one seventh of
        // the view's height.
        LinearLayoutCompat header = createWeekRow(this, false);

        //创建表头
        for (int i = 0; i < 7; i++) {
            WeekDayLabel label = new WeekDayLabel(context, CalendarUtils.getDayOfWeek(calendar));
            weekDayLabels.add(label);
            header.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // Step one day per label so the header follows the grid's first column.
            calendar.add(Calendar.DATE, 1);
        }

        //恢复到日历第一个格子
        calendar = getFirstCellDate();

        //创建日期部分
        //需要知道每个DayView的顶部布局高度(这需要传递给WeekRowConfig)
        final int topLayoutHeight = new DayView(context, CalendarDay.today()).getTopLayoutHeight();

        // The header loop moved the shared calendar, so it is reset above. Six rows give 42 cells,
        // enough for up to 7 leading days plus a 31-day month.
        for (int i = 0; i < 6; i++) {
            //容器
            WeekRowConfig cfg = new WeekRowConfig(context, controller, i, 7, topLayoutHeight, displayMode);
            WeekLinearLayout weekLayout = createWeekLayout(this, cfg);

            //单元格
            for (int j = 0; j < 7; j++) {
                CalendarDay currentDay = CalendarDay.from(calendar);
                DayView dayView = new DayView(context, currentDay);
                dayView.setOnClickListener(this);
                dayViews.add(dayView);
                // Zero width with weight 1 gives seven equal columns. dayViews fills row by row,
                // so index = row * 7 + column.
                weekLayout.addView(dayView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                calendar.add(Calendar.DATE, 1);

                // The row records its first and last date. An eighth day in one row would throw.
                cfg.addDay(currentDay);
            }

            weekLayouts.add(weekLayout);
        }

    }


    /**
     * 这个月份中的日子能否点击
     */
    boolean isDateEnabled(CalendarDay day) {
        // Only days in the controller's month are enabled.
        return controller.isSameMonth(day);
    }

    /** 创建表头容器 */
    private static LinearLayoutCompat createWeekRow(LinearLayoutCompat monthView, boolean withDivider) {
        final Context context = monthView.getContext();

        LinearLayoutCompat row = new LinearLayoutCompat(monthView.getContext());

        if (withDivider) {
            Drawable divider = context.getResources().getDrawable(R.drawable.g2);
            row.setOrientation(LinearLayoutCompat.HORIZONTAL);
            row.setDividerDrawable(divider);
            row.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        }

        monthView.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        return row;
    }

    /** 创建日历容器 */
    private static WeekLinearLayout createWeekLayout(LinearLayoutCompat parent, WeekRowConfig cfg) {

        Context context = parent.getContext();

        final WeekLinearLayout weekLayout = new WeekLinearLayout(parent.getContext(), cfg);
        weekLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        parent.addView(weekLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        return weekLayout;
    }

    /** 星期名字的风格 */
    public void setWeekDayTextAppearance(int appearanceId) {
        for (WeekDayLabel label : weekDayLabels) {
            label.setTextAppearance(getContext(), appearanceId);
        }
    }

    public void setFullWeekMode(boolean fullWeekMode) {
        this.fullWeekMode = fullWeekMode;
        for (WeekLinearLayout layout : weekLayouts) {
            layout.weekRow.setFullWeekMode(fullWeekMode);
            // Each row is redrawn with the new mode before the day states are refreshed.
            layout.invalidate();
        }

        refreshDayViews();
    }

    public void setHeaderHeight(int headerHeight) {
    }

    public void setEventCache(DayEventCache cache) {
        // A null cache leaves the current event marks unchanged.
        if (cache == null) {
            return;
        }

        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            dayView.setHasDayEvent(cache.hasEvent(day));
            dayView.setDayEvent(cache.getEvent(day));
        }
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        for (WeekLinearLayout layout : weekLayouts) {
            // Written straight into the row's config; the invalidate below redraws the row with
            // it.
            layout.weekRow.displayMode = mode;
            layout.invalidate();
        }

        refreshDayViews();
    }

    public CalendarDay getController() {
        return controller;
    }

    public void setSelectionColor(@ColorInt int color) {
        for (DayView dayView : dayViews) {
            dayView.setSelectionColor(color);
        }
    }

    public void setTodayColor(@ColorInt int color) {
        for (DayView dayView : dayViews) {
            dayView.setTodayColor(color);
        }
    }

    public void setPrimaryColor(@ColorInt int color) {
        for (DayView dayView : dayViews) {
            dayView.setPrimaryColor(color);
        }
    }
    /** 表格记住的第一个日期 */
    private Calendar getFirstCellDate() {
        controller.copyTo(tempCalendar);
        tempCalendar.setFirstDayOfWeek(this.firstDayOfWeek);

        int currentDayOfWeek = CalendarUtils.getDayOfWeek(tempCalendar);
        // Days to step back from the controller date to reach the first column. Example with
        // Monday (2) first: Wednesday (4) gives -2. Sunday (1) gives 1, which becomes -6. Monday
        // gives 0; only fullWeekMode turns that into -7, adding a whole leading week.
        int difference = firstDayOfWeek - currentDayOfWeek;
        if (fullWeekMode ? difference >= 0 : difference > 0) {
            difference -= 7;
        }

        tempCalendar.add(Calendar.DATE, difference);
        return tempCalendar;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;

        Calendar calendar = getFirstCellDate();
        // Labels start on firstDayOfWeek itself and advance one day each.
        calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

        //设置表头
        for (WeekDayLabel label : weekDayLabels) {
            label.setDayOfWeek(calendar);
            calendar.add(Calendar.DATE, 1);
        }

        //设置日期表格
        calendar = getFirstCellDate();
        // The existing views get new dates in place, in the same row-by-row order. No views are
        // rebuilt.
        for (DayView day : dayViews) {
            day.setDay(CalendarDay.from(calendar));
            calendar.add(Calendar.DATE, 1);
        }

        refreshDayViews();
    }
    /** 周几的显示格式 */
    public void setWeekDayFormatter(CalendarSource formatter) {
        for (WeekDayLabel label : weekDayLabels) {
            label.setWeekDayFormatter(formatter);
        }
    }
    public void setDayFormatter(DayTextFormatter formatter) {
        for (DayView dayView : dayViews) {
            dayView.setDayFormatter(formatter);
        }
    }
    public void setRangeStart(final CalendarDay start) {
        rangeStart = start;
        refreshDayViews();
    }
    public void setRangeEnd(final CalendarDay end) {
        rangeEnd = end;
        refreshDayViews();
    }
    public void setSelectedDate(final CalendarDay date) {
        selectedDate = date;
        refreshDayViews();
    }
    /** 刷新表盘 */
    private void refreshDayViews() {
        // Comparing the month number alone is enough, because 42 consecutive days cannot reach the
        // same month number in another year.
        final int currentMonth = controller.getMonth();

        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDate();
            boolean enabled = fullWeekMode;
            boolean inRange = day.isInRange(rangeStart, rangeEnd);
            boolean currentMonthDay = day.getMonth() == currentMonth;

            dayView.updateState(enabled, inRange, currentMonthDay);

            boolean checked = selectedDate != null && isSameDay(day, selectedDate);

            dayView.setChecked(checked);
        }

        // postInvalidate only schedules the redraw, so it can be called off the UI thread.
        postInvalidate();
    }

    /** 设置月历信息 */
    public void setEvents(List<CalendarDayDecoration> calendarEventStyles) {
        for (int i = 0; i < calendarEventStyles.size(); i++) {
            CalendarDayDecoration calendarEventStyle = calendarEventStyles.get(i);
            for (int j = i; j < dayViews.size(); j++) {
                DayView dayView = dayViews.get(j);
                if (isSameDay(calendarEventStyle.getDate(), dayView.getViewDay())) {
                    dayView.applyStyle(calendarEventStyle);
                    break;
                }
            }
        }
    }

    /**
     * 日历第一个日期
     */
    public CalendarDay getFirstDate() {
        // The constructor always adds 42 views and nothing removes them, so after construction
        // this returns the top-left cell.
        if (dayViews != null && dayViews.size() > 0) {
            return dayViews.get(0).getDate();
        }

        return null;
    }
    /**
     * 日历最后一个日期
     */
    public CalendarDay getLastDate() {
        if (dayViews != null && dayViews.size() > 0) {
            return dayViews.get(dayViews.size() - 1).getDate();
        }
        return null;
    }

    /**
     * 判断是否为同一天
     */
    private boolean isSameDay(CalendarDay calendar1, CalendarDay calendar2) {
        // Compares year, month and day fields, not object identity.
        return calendar1.getDay() == calendar2.getDay() && calendar1
                .getMonth() == calendar2.getMonth() && calendar1
                .getYear() == calendar2.getYear();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof DayView) {
            DayView clickedView = (DayView) v;

            for (DayView dayView: dayViews) {
                dayView.setChecked(isSameDay(clickedView.getDate(), dayView.getDate()));
            }
            if (clickedView.visible) {
                clickedView.setChecked(true);
            }
            CalendarDay day = clickedView.getDate();
            // onDateSelected fires only when the clicked day differs from selectedDate by equals.
            // A repeated click on the same day sends no new selection.
            if (!day.equals(selectedDate)) {
                selectedDate = day;

                if (listener != null) {
                    listener.onDateSelected(clickedView.getDate());
                }
            }

            if (clickedView.visible) {
                if (listener != null) {
                    listener.onDateUnselected(day);
                }
            }

        }
    }
}

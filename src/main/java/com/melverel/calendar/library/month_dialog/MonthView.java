package com.melverel.calendar.library.month_dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.WeekDayView;
import com.melverel.calendar.library.format.CalendarSource;
import com.melverel.calendar.library.format.DayTextFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * A container view for the {@link WeekLinearLayout} rows of one month. Also handles clicks on its
 * day views.
 */
@SuppressLint("ViewConstructor")
class MonthView extends LinearLayoutCompat implements View.OnClickListener {
  //行数
  private final ArrayList<WeekLinearLayout> weekRows;
  //日视图
  private final ArrayList<DayView> dayViews;
  /**
   * Shared by computeFirstVisibleDay, which overwrites and returns this same instance. Each call
   * therefore moves any calendar obtained from an earlier call.
   */
  private final Calendar tempCalendar;
  private final CalendarDay currentMonth;
  private final ArrayList<DayDecoration> dayDecorations;
  //周日视图
  private final ArrayList<WeekDayView> weekDayViews = new ArrayList<>();

  private int firstDayOfWeek;
  private CalendarDay selectedDay = null;
  private @Nullable CalendarDay minDay = null;
  private @Nullable CalendarDay maxDay = null;
  private boolean showOtherMonths = false;
  private DayClickListener listener;
  private int gridMode;

  @SuppressLint("RestrictedApi")
  public MonthView(Context context, @NonNull CalendarDay currentMonth, CalendarDay selectedDay, int firstDayOfWeek,
                   int gridMode, boolean showOtherMonths) {
    super(context);

    dayViews = new ArrayList<>();
    weekRows = new ArrayList<>();
    dayDecorations = new ArrayList<>();
    tempCalendar = CalendarUtils.getInstance();
    this.currentMonth = currentMonth;
    this.firstDayOfWeek = firstDayOfWeek;
    this.gridMode = gridMode;
    this.selectedDay = selectedDay;
    this.showOtherMonths = showOtherMonths;
    setOrientation(LinearLayoutCompat.VERTICAL);
    setClipChildren(false);
    setClipToPadding(false);
    // The loop below advances this calendar one day per cell, so cells are filled in row-major
    // date order.
    Calendar day = computeFirstVisibleDay();
    // Measured once from a throwaway cell. Each row drawer starts its event lanes below this
    // height.
    int rowTopOffset = new DayView(context, CalendarDay.today(), false).getDayTextHeight();
    // There are at most six rows. The sixth is added only when its first day still falls in this
    // month, so a month that fits in five rows gets five.
    for (int i = 0; i < 6; i++) {
      if (i == 5 && !CalendarDay.from(day).isSameMonth(currentMonth)) {
        //最后一行处理，不一定会有，要根据是否跟当前月份相同
        break;
      }

      WeekRowDrawer rowDrawer = new WeekRowDrawer(context, currentMonth, i, 7, rowTopOffset, gridMode);

      WeekLinearLayout weekRow = createWeekRow(this, rowDrawer);

      for (int ii = 0; ii < 7; ii++) {
        final CalendarDay calendarDay = CalendarDay.from(day);
        final DayView dayView = new DayView(context, calendarDay, showOtherMonths);
        dayView.setDaySelected(calendarDay.equals(selectedDay));
        dayView.setOnClickListener(this);

        dayViews.add(dayView);

        // Zero width with weight 1 gives the seven cells equal widths.
        weekRow.addView(dayView, new LinearLayoutCompat.LayoutParams(0,
            LayoutParams.MATCH_PARENT, 1));
        // calendarDay was taken before this step, so each cell keeps its own date.
        day.add(Calendar.DATE, 1);
        //单元竖线绘制的数据
        rowDrawer.addDay(calendarDay);
      }

      //每行的数据
      weekRows.add(weekRow);
    }
    //设置选中日期，默认选中今天
    setSelectedDate(selectedDay == null ? CalendarDay.today() : selectedDay);
  }

  boolean isInCurrentMonth(CalendarDay day) {
    return currentMonth.isSameMonth(day);
  }

  /**
   * Null clears all decorations. The elements are copied, so later changes to the argument list
   * have no effect.
   */
  void setDayDecorations(List<DayDecoration> decorations) {
    dayDecorations.clear();
    if (decorations != null) {
      dayDecorations.addAll(decorations);
    }
    applyDecorations();
  }

  @SuppressLint("RestrictedApi")
  private static WeekLinearLayout createWeekRow(LinearLayoutCompat parent, WeekRowDrawer decorator) {
    final WeekLinearLayout weekRow = new WeekLinearLayout(parent.getContext(), decorator);
    weekRow.setOrientation(LinearLayoutCompat.HORIZONTAL);
    weekRow.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_BEGINNING | LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
    // Zero height with weight 1 makes all rows share the height equally.
    parent.addView(weekRow,
        new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, 0, 1));
    return weekRow;
  }

  //设置是否显示非当前月份的标记
  public void setShowOtherMonths(boolean showOtherMonths) {
    this.showOtherMonths = showOtherMonths;

    //设置变化，所有周的相关参数也要设置
    for (WeekLinearLayout week : weekRows) {
      week.drawer.setShowOtherMonths(showOtherMonths);
      week.invalidate();
    }

    //select and update decorator
    updateDayViews();
  }

  //设置不同日期所包含的事件个数
  public void setDayCounts(Map<String, Integer> dayColors) {
    if (dayViews != null && !dayViews.isEmpty() && dayColors != null) {
      for (DayView week : dayViews) {
        int count;
        // A day missing from the map is reset to 0, so each call replaces every count instead of
        // merging with earlier ones.
        if (!dayColors.containsKey(week.getDate().getDateKey())) {
          count = 0;
        } else {
          count = dayColors.get(week.getDate().getDateKey());
        }
        week.setEventCount(count);
      }
    }

    //select and update decorator
    updateDayViews();
  }

  //设置点号模式
  public void setGridMode(int gridMode) {
    this.gridMode = gridMode;

    for (WeekLinearLayout week : weekRows) {
      week.drawer.gridMode = gridMode;
      week.invalidate();
    }

    //select and update decorator
    updateDayViews();
  }

  //获取当前月份
  public CalendarDay getCurrentMonth() {
    return currentMonth;
  }

  //设置背景颜色
  public void setDayBackground(@ColorInt int color) {
    for (DayView week : dayViews) {
      week.setDayBackgroundColor(color);
    }
  }

  //设置文字颜色
  public void setDayTextColor(@ColorInt int color) {
    for (DayView week : dayViews) {
      week.setDayTextColor(color);
    }
  }

  //设置选择背景颜色
  public void setDayIndicatorColor(@ColorInt int color) {
    for (DayView week : dayViews) {
      week.setIndicatorColor(color);
    }
  }

  /**
   * Moves the shared calendar to the first day shown in this month's grid and returns it.
   */
  private Calendar computeFirstVisibleDay() {
    //获取时间
    currentMonth.copyTo(tempCalendar);

    tempCalendar.setFirstDayOfWeek(firstDayOfWeek);
    int dayOfWeek = CalendarUtils.getDayOfWeek(tempCalendar);
    //每月第一天开始的偏移量
    int dayOffset = firstDayOfWeek - dayOfWeek;
    // Both values use Calendar numbering (SUNDAY = 1 … SATURDAY = 7). With Monday first (2) and
    // the 1st on a Wednesday (4), the offset is -2. With the 1st on a Sunday (1) it is 1 and
    // becomes -6. A 1st on the first weekday gives 0, which becomes -7 only when showOtherMonths
    // is set, adding a full leading week.
    if (showOtherMonths ? dayOffset >= 0 : dayOffset > 0) {
      dayOffset -= 7;
    }
    tempCalendar.add(Calendar.DATE, dayOffset);
    return tempCalendar;
  }

  public void setFirstDayOfWeek(int firstDayOfWeek) {
    this.firstDayOfWeek = firstDayOfWeek;

    final Calendar calendar = computeFirstVisibleDay();
    calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
    //设置周日视图
    for (WeekDayView weekDayView : weekDayViews) {
      weekDayView.setDayOfWeek(calendar);
      calendar.add(Calendar.DATE, 1);
    }

    // Recomputed because the header loop advanced the shared calendar; calendar and calendar2 are
    // the same instance.
    final Calendar calendar2 = computeFirstVisibleDay();
    //设置每个日期视图
    for (DayView dayView : dayViews) {
      dayView.setDate(CalendarDay.from(calendar2));
      calendar2.add(Calendar.DATE, 1);
    }

    //select and update decorator
    updateDayViews();
  }

  //设置周视图格式化样式
  public void setWeekDayFormatter(CalendarSource formatter) {
    for (WeekDayView weekDayView : weekDayViews) {
      weekDayView.setWeekDayFormatter(formatter);
    }
  }

  //设置日视图格式化样式
  public void setDayFormatter(DayTextFormatter formatter) {
    for (DayView week : dayViews) {
      week.setDayFormatter(formatter);
    }
  }

  //设置最小日期
  public void setMinDate(CalendarDay min) {
    minDay = min;
    updateDayViews();
  }

  //设置最大日期
  public void setMaxDate(CalendarDay max) {
    maxDay = max;
    updateDayViews();
  }

  //设置选中日期
  public void setSelectedDate(CalendarDay date) {
    this.selectedDay = date;
    updateDayViews();
  }

  /**
   * Update the state of all the day views
   */
  private void updateDayViews() {
    final int monthValue = currentMonth.getMonth();
    for (DayView dayView : this.dayViews) {
      final CalendarDay day = dayView.getDate();
      dayView.setupSelection(showOtherMonths, day.isInRange(minDay, maxDay), day.getMonth() == monthValue);
      dayView.setDaySelected(day.equals(selectedDay));
      dayView.refreshState();
    }
    // Queues one redraw of the month after all cells are updated.
    this.postInvalidate();
  }

  //使装饰器生效
  private void applyDecorations() {
    DayStyle tempStyle = new DayStyle();
    for (DayView dayView : dayViews) {
      // The style is reset per cell so one day's decorations never carry over to the next.
      // Matching decorations are applied in list order.
      tempStyle.reset();
      for (DayDecoration dayDecorator : dayDecorations) {
        if (dayDecorator.decorator.shouldDecorate(dayView.getDate())) {
          dayDecorator.result.applyTo(tempStyle);
        }
      }
      dayView.applyStyle(tempStyle);
    }
  }

  //日期改变的监听
  public void setOnDayClickListener(DayClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (v instanceof DayView) {
      DayView dayView = (DayView) v;
      //deselect all dayview style
      for (DayView week : dayViews) {
        week.setDaySelected(false);
        week.refreshState();
      }
      //select dayview style
      if (dayView.selectable) {
        dayView.setDaySelected(true);
        dayView.refreshState();
      }

      //swap select date
      CalendarDay date = dayView.getDate();
      selectedDay = date;

      if (null != listener) listener.onDayClicked(date);
    }
  }

  //月份滑动监听
  public void setOnMonthScrollListener(OnMonthScrollListener listener) {
    if (null == listener) return;
  }

  public void onScrollStateChanged(int state) {
  }

  public void onPageSelected(int position) {
  }

  //选中日期回调监听
  public interface DayClickListener {
    void onDayClicked(CalendarDay date);

    void onDayChanged(CalendarDay date);
  }

}

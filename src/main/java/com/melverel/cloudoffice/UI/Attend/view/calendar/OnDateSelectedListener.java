package com.melverel.cloudoffice.UI.Attend.view.calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melverel.calendar.library.CalendarDay;

/**
 * 选择器选中回调
 */
public interface OnDateSelectedListener {
    /**
     * 当选择获取时调用
     * @param widget 用户选中的日历
     * @param date 选中的日期
     */
    void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date);

    /**
     * 当获取未选取时调用
     * @param widget 用户选中的日历
     * @param date 对应的日期
     */
    void onDateUnselected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date);

}

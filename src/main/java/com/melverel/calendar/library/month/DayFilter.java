package com.melverel.calendar.library.month;

import com.melverel.calendar.library.CalendarDay;

/**
 * 日期过滤器
 */
public interface DayFilter {

    /**
     * 判断日期是否匹配
     *
     * @param day the day to check
     * @return true if the day matches, false otherwise
     */
    boolean matches(CalendarDay day);
}

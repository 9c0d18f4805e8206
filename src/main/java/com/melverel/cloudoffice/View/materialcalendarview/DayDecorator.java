package com.melverel.cloudoffice.View.materialcalendarview;

/**
 * Changes the look of the days it picks in a MaterialCalendarView.
 */
public interface DayDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}

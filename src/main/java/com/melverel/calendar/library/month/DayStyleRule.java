package com.melverel.calendar.library.month;

/**
 * Pairs a DayFilter with a DayDecoration; both fields are public and stay null until assigned.
 */
class DayStyleRule {

    public DayDecoration decoration;
    public DayFilter filter;

}

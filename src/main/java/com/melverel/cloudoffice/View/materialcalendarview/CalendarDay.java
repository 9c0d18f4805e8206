package com.melverel.cloudoffice.View.materialcalendarview;

public class CalendarDay {
}

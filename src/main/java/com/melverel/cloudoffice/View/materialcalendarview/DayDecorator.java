package com.melverel.cloudoffice.View.materialcalendarview;

public interface DayDecorator {
}

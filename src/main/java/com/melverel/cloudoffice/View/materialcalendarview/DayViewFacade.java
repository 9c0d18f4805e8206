package com.melverel.cloudoffice.View.materialcalendarview;

public class DayViewFacade {
}

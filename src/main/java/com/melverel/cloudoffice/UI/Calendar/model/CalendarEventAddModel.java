package com.melverel.cloudoffice.UI.Calendar.model;

public class CalendarEventAddModel extends ApiResponse {
}

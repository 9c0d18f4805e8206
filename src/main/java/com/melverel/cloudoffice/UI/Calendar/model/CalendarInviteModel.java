package com.melverel.cloudoffice.UI.Calendar.model;

public class CalendarInviteModel extends ApiResponse {
}

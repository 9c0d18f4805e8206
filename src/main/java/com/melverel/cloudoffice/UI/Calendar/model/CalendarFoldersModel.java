package com.melverel.cloudoffice.UI.Calendar.model;

public class CalendarFoldersModel extends ApiResponse {
}

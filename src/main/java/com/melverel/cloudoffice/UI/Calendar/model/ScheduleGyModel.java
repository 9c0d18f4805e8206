package com.melverel.cloudoffice.UI.Calendar.model;

public class ScheduleGyModel extends ApiResponse {
}

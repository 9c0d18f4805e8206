package com.melverel.cloudoffice.UI.Calendar.model;

public class GxScheduleModel extends ApiResponse {
}

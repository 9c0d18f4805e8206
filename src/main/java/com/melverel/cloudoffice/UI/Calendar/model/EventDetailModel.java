package com.melverel.cloudoffice.UI.Calendar.model;

public class EventDetailModel extends ApiResponse {
}

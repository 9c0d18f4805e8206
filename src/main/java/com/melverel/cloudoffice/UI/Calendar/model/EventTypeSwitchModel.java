package com.melverel.cloudoffice.UI.Calendar.model;

public class EventTypeSwitchModel extends ApiResponse {
}

package com.melverel.cloudoffice.UI.Calendar.model;

public class EventIgnoreModel extends ApiResponse {
}

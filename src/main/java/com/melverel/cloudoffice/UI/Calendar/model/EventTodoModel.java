package com.melverel.cloudoffice.UI.Calendar.model;

public class EventTodoModel extends ApiResponse {
}

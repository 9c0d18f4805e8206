package com.melverel.cloudoffice.UI.Calendar.model;

public class TriggerStateModel extends ApiResponse {
}

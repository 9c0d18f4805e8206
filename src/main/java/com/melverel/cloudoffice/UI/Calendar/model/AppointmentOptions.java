package com.melverel.cloudoffice.UI.Calendar.model;

public class AppointmentOptions extends ApiResponse {
}

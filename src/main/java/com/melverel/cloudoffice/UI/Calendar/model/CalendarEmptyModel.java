package com.melverel.cloudoffice.UI.Calendar.model;

/**
 * Response with no payload beyond what BaseResponse holds.
 */
public class CalendarEmptyModel extends BaseResponse {
}

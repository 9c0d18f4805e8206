/*
 * An ApiResponse subtype with no fields or parsing of its own.
 */
package com.melverel.cloudoffice.UI.Calendar.model;

public class ScheduleSearchResult extends ApiResponse {
}

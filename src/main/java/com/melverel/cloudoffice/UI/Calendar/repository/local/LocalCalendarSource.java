package com.melverel.cloudoffice.UI.Calendar.repository.local;

/**
 * Holds no state or behavior; it exists only so a loader can be built with both sources.
 */
public class LocalCalendarSource {

}

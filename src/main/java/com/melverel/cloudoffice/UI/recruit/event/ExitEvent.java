package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Marker event with no data.
 */
public class ExitEvent {
}

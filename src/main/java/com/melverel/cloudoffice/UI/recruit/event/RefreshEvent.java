package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Marker event with no data; only its type matters to subscribers.
 */
public class RefreshEvent {
}

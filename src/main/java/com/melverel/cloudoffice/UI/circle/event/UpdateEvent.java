package com.melverel.cloudoffice.UI.circle.event;

/**
 * Carries no data; the type alone is the signal.
 */
public class UpdateEvent {
}

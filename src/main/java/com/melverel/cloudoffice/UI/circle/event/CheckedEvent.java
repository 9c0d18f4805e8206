package com.melverel.cloudoffice.UI.circle.event;

/**
 * Carries one flag; checked defaults to false until a subscriber's sender sets it.
 */
public class CheckedEvent {
    public boolean checked;
}

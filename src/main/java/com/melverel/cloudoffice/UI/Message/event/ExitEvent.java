package com.melverel.cloudoffice.UI.Message.event;

/**
 * A marker event with no payload; subscribers react to its type alone.
 */
public class ExitEvent extends BaseEvent {
    public ExitEvent() {
    }
}

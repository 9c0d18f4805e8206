package com.melverel.cloudoffice.UI.Message.event;

/**
 * A marker event with no payload and no post helper.
 */
public class EmptyEvent {
    public EmptyEvent() {
    }
}

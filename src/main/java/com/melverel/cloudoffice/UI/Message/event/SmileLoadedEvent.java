package com.melverel.cloudoffice.UI.Message.event;

/**
 * The smile loaded event of the chat part.
 */
public class SmileLoadedEvent {

    public SmileLoadedEvent() {
    }
}

package com.melverel.cloudoffice.UI.Message.event.app;

/**
 * The app count changed event of the chat part.
 */
public class AppCountChangedEvent {

    public AppCountChangedEvent() {
    }
}

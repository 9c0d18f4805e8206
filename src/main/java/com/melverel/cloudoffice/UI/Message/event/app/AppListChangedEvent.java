package com.melverel.cloudoffice.UI.Message.event.app;

/**
 * The app list changed event of the chat part.
 */
public class AppListChangedEvent {

    public AppListChangedEvent() {
    }
}

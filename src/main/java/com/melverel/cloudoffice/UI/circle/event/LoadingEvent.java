package com.melverel.cloudoffice.UI.circle.event;

/**
 * The no-argument form means not loading.
 */
public class LoadingEvent {
    public boolean loading = false;

    public LoadingEvent() {
    }

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}

package com.melverel.cloudoffice.UI.circle.event;

/**
 * Holds a title with no getter.
 */
public class TitleEvent {
    private String title;

    public TitleEvent(String title) {
        this.title = title;
    }
}

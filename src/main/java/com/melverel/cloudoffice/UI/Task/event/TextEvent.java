package com.melverel.cloudoffice.UI.Task.event;

/**
 * Carries one text value as an event payload.
 */
public class TextEvent {
    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

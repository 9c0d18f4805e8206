package com.melverel.cloudoffice.UI.Task.event;

/**
 * Carries one text value.
 */
public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

package com.melverel.cloudoffice.UI.Me.event.common;

/**
 * Holds two strings; no getters are exposed.
 */
public class TextPairEvent {
    private String first;
    private String second;

    public TextPairEvent(String first, String second) {
        this.first = first;
        this.second = second;
    }
}

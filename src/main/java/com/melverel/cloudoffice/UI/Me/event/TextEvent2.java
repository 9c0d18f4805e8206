package com.melverel.cloudoffice.UI.Me.event;

public class TextEvent2 {
    private String text;

    public String getText() {
        return text;
    }

    public TextEvent2(String text) {
        this.text = text;
    }
}

package com.melverel.cloudoffice.UI.Message.event2;

/**
 * Base holder for a single text value, null until set.
 */
public class TextBase {
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private String text;

    private String tid;

    public String getTid() {
        return tid;
    }
}

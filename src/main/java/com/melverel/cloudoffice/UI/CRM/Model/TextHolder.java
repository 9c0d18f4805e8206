package com.melverel.cloudoffice.UI.CRM.Model;

/**
 * A mutable holder for a single string, which starts out null.
 */
public class TextHolder {

    private String text;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

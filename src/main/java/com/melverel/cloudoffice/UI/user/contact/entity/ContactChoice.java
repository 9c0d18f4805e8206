package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * Holds selection state for one option. toString returns text, so list adapters display the text
 * directly.
 */
public class ContactChoice {
    public boolean expanded;
    public String text;
    public boolean selected;
    public int position;

    @Override
    public String toString() {
        return text;
    }
}

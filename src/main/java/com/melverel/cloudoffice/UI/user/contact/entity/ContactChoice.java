package com.melverel.cloudoffice.UI.user.contact.entity;

import com.melverel.cloudoffice.UI.user.contact.util.IChoice;

/**
 * Holds selection state for one option. toString returns text, so list adapters display the text
 * directly.
 */
public class ContactChoice {
    public boolean expanded;
    public String text;
    public boolean selected;
    public int position;
    public IChoice choice;

    @Override
    public String toString() {
        return text;
    }
}

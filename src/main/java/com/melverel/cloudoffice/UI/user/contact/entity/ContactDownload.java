package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * Progress state of one download. toString returns only the name.
 */
public class ContactDownload{
    public String name;
    public int progress;
    public boolean failed;
    public boolean finished;

    @Override
    public String toString() {
        return name;
    }
}

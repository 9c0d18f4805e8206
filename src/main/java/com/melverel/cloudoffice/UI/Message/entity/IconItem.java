package com.melverel.cloudoffice.UI.Message.entity;

import android.graphics.drawable.Drawable;

/**
 * Holds a display name with its icon, both fixed at construction.
 */
public class IconItem {

    private String name;
    private Drawable icon;

    public IconItem(String n, Drawable d) {
        this.name = n;
        this.icon = d;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    private String drawable;
    private String url;

    public String getUrl() {
        return url;
    }
}

package com.melverel.cloudoffice.UI.Message.model.entry;

import android.graphics.drawable.Drawable;

/**
 * Pairs a display label with an icon; both are stored as given, with no null check.
 */
public class NamedIcon {
    private String label;
    private Drawable icon;

    public NamedIcon(String label,Drawable icon) {
        this.label=label;
        this.icon = icon;
    }

    public String getLabel(){
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

}

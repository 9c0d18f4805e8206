/*
 * Holds one theme choice for display: its name, theme type, color value and selection flag. Every
 * field is fixed by the constructor except the selection flag, which setSelected can change
 * afterwards on the same instance.
 */
package com.melverel.cloudoffice.UI.Me.Model;

import com.melverel.cloudoffice.UI.CommonUI.event.ThemeEvent;

/**
 * One theme choice with its display name, type, color and selection flag.
 */
public class ThemeModel {

    private String name;

    private ThemeEvent.ThemeType type;

    private int color;

    private boolean selected;


    public ThemeModel(String name, ThemeEvent.ThemeType type, int color, boolean selected) {
        this.name = name;
        this.type = type;
        this.color = color;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public ThemeEvent.ThemeType getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

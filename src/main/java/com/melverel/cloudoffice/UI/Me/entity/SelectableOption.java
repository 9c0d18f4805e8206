package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent.ThemeColor;

/**
 * Theme colour entry for a selection list; only the selected state can change after construction.
 */
public class SelectableOption {
    private String name;
    private ThemeColor option;
    private int position;
    private boolean selected;
    private int extra;


    /**
     * position and extra are stored as given, with no range check.
     */
    public SelectableOption(String name, ThemeColor option, int position, boolean selected, int extra){
        this.name = name;
        this.option = option;
        this.position = position;
        this.selected = selected;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public ThemeColor getOption() {
        return option;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getExtra() {
        return extra;
    }
}

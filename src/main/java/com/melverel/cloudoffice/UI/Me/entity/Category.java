package com.melverel.cloudoffice.UI.Me.entity;

import java.io.Serializable;

/**
 * A trade category of an organization: its name and id as the category list sends them, and
 * whether the user has it selected in a category list.
 */
public class Category implements Serializable {
    private String name;
    private String id;
    private boolean selected;

    public Category(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** A selected category shows as checked. */
    public boolean isChecked() {
        return selected;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Holds a category id with its name.
 */
public class NoteIdName {

    /**
     * categoryId defaults to zero until set.
     */
    private int categoryId;
    private String name;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

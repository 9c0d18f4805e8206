package com.melverel.cloudoffice.UI.Search.event;

/**
 * Names the category the user picked; matched against each page's type to switch tabs.
 */
public class CategoryEvent {
    int categoryId;

    public CategoryEvent(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}

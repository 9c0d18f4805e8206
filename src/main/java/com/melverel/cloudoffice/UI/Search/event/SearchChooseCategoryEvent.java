package com.melverel.cloudoffice.UI.Search.event;

/**
 * Carries the category id the user picked, matched against each tab's category id.
 */
public class SearchChooseCategoryEvent {
    int categoryId;

    public SearchChooseCategoryEvent(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}

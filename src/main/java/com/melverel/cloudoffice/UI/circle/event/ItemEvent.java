package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.CategoryList3;

/**
 * Wraps one CategoryList3 category, exposed only through getItem().
 */
public class ItemEvent {

    public CategoryList3.Category getItem() {
        return item;
    }

    CategoryList3.Category item;

    public ItemEvent(CategoryList3.Category it) {
        item = it;
    }


}

package com.melverel.cloudoffice.UI.circle.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

public class CategoryList2 {
    private ArrayList<CategoryItem> categories;

    public ArrayList<CategoryItem> getCategories() {
        return categories;
    }

    /**
     * level1 maps category keys to labels and level2 maps the same keys to their positions. Throws
     * if level1 or level2 is missing.
     */
    public CategoryList2(JSONObject obj) {
        JSONObject level1 = obj.optJSONObject("level1");
        JSONObject level2 = obj.optJSONObject("level2");

        categories = new ArrayList<>();

        for (Iterator iter = level1.keys(); iter.hasNext(); ) {
            String key = (String) iter.next();
            String value = level1.optString(key);

            CategoryItem item = new CategoryItem(key, value);
            JSONObject items = level2.optJSONObject(key);
            // Categories without a level2 entry are dropped.
            if (items != null) {
                item.loadItems(items);
                categories.add(item);
            }
        }

        // Sorted numerically by key through CategoryItem.compareTo.
        Collections.sort(categories);
    }
}

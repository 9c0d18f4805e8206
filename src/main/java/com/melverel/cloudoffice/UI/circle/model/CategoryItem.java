package com.melverel.cloudoffice.UI.circle.model;

import com.melverel.cloudoffice.UI.circle.model2.JobPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 职位分类
 */

public class CategoryItem implements Comparable {
    /**
     * key holds a number as text and drives the sort order in compareKey.
     */
    private String key;
    private String label;
    private ArrayList<JobPosition> items;

    @Override
    public int compareTo(Object o) {
        return compareKey((CategoryItem) o);
    }

    public ArrayList<JobPosition> getItems() {
        return items;
    }

    public void setItems(ArrayList<JobPosition> items) {
        this.items = items;
    }

    public CategoryItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Replaces any previous items with one JobPosition per key of obj, tagged with this category's
     * key and label, then sorted.
     */
    public void loadItems(JSONObject obj) {
        this.items = new ArrayList<>();

        for (Iterator iter = obj.keys(); iter.hasNext(); ) {
            String key = (String) iter.next();
            String value = obj.optString(key);
            JobPosition item = new JobPosition(this.key, this.label, key, value);
            items.add(item);
        }

        Collections.sort(items);
    }

    /**
     * Compares keys as integers, e.g. "10" after "9", unlike string order. A non-numeric key makes
     * the pair compare equal rather than throw. The subtraction can overflow for keys far apart in
     * sign.
     */
    public int compareKey(CategoryItem other) {
        try {
            Integer a = Integer.valueOf(this.key);
            Integer b = Integer.valueOf(other.getKey());
            return a - b;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }
}

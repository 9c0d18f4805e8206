package com.melverel.cloudoffice.UI.Message.entity;

import java.util.ArrayList;

/**
 * A list item that holds a nested list of children, which may be null.
 */
public class ItemList<T> extends BaseItem {
    protected ArrayList<T> items;

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }
}

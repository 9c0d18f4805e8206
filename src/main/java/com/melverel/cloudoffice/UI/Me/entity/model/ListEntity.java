package com.melverel.cloudoffice.UI.Me.entity.model;

import java.util.ArrayList;

/**
 * Base result plus a list payload. The list stays null until setItems is called.
 */
public class ListEntity<T> extends BaseEntity {

    protected ArrayList<T> items;

    public ArrayList<T> getItems() {
        return items;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }
}

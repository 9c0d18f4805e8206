package com.melverel.cloudoffice.UI.Me.Model.radar;

import java.util.ArrayList;

/**
 * Result carrying an untyped item list.
 */
public class BaseModelList extends BaseModel {

    protected ArrayList items;

    public ArrayList getItems() {
        return this.items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }
}

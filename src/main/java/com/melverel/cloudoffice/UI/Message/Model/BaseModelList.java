/*
 * A model holding a raw list of child items and a success flag, each stored and returned as given.
 */
package com.melverel.cloudoffice.UI.Message.Model;

import java.util.ArrayList;

/**
 * A model that carries a list of child items.
 */
public class BaseModelList extends BaseModel {
    /**
     * Stays null until setItems is called, so getItems can return null.
     */
    protected  ArrayList items;

    public ArrayList getItems() {
        return items;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    /**
     * Defaults to false until setSuccess is called.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

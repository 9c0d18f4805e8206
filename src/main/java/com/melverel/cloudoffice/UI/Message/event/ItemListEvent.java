package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;

import java.util.List;

/**
 * Both fields stay null until they are set.
 */
public class ItemListEvent {
    private String title;
    private List<PictureMessage> items;

    public List<PictureMessage> getItems() {
        return this.items;
    }

    public ItemListEvent() {
    }

    public void setItems(List<PictureMessage> items) {
        this.items = items;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

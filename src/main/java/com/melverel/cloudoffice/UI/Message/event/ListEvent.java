package com.melverel.cloudoffice.UI.Message.event;

import java.util.List;

/**
 * Mutable list event; every field stays unset until its setter is called.
 */
public class ListEvent extends BaseEvent {
    private String title;
    private int count2;
    private List<String> items;

    /**
     * Returns the list as stored, so it may be null; callers share it with the sender.
     */
    public List<String> getItems() {
        return this.items;
    }

    public ListEvent() {
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount2() {
        return this.count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }
}

package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.MessageNotice;

import java.util.ArrayList;

public class PageResultEvent {
    private ArrayList<MessageNotice> items;
    private String name;
    private int total;
    private boolean enabled;
    private int page;

    /**
     * Items, total and page start empty or zero until set; getItems returns null before setItems
     * is called.
     */
    public PageResultEvent(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }

    public ArrayList<MessageNotice> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(ArrayList<MessageNotice> items) {
        this.items = items;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Page can be set but has no getter here, so it is not readable from outside this class.
     */
    public void setPage(int page) {
        this.page = page;
    }

}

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

    /** The error code the server answered (kept in count). */
    public int getCode() {
        return getCount();
    }

    public int getErrorCode() {
        return getCount();
    }

    /** The error text (kept in text3). */
    public String getErrorMessage() {
        return getText3();
    }

    /** The chat the ids belong to (kept in title). */
    public String getGroupId() {
        return getTitle();
    }

    public String getMessage() {
        return getText3();
    }

    public java.util.List<String> getMessageIds() {
        return getItems();
    }

    public boolean isSuccess() {
        return isFlag();
    }
}

package com.melverel.cloudoffice.UI.CRM.event;

/**
 * List item base; type starts at 1 on construction, and count and position start at 0.
 */
public class ItemBase {
    private int type;
    private String text;
    private String title;
    private int count;
    private int position;

    public ItemBase(String text) {
        this.text = text;
        this.type = 1;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

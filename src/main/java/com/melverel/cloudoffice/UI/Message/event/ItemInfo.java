package com.melverel.cloudoffice.UI.Message.event;

/**
 * The index defaults to -1, meaning unset; the other fields are left open.
 */
public class ItemInfo {
    public int level;
    public String key;
    public String label;
    public String note;
    public String hint;
    public int order;
    private String name;
    private int count;
    private int index = -1;

    public ItemInfo() {
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

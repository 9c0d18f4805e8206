package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Pairs a name with a count; both start as null and 0 until set.
 */
public class NameCount {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}

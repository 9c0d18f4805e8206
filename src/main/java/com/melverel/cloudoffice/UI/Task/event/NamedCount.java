package com.melverel.cloudoffice.UI.Task.event;

/**
 * Both fields are public and can be changed.
 */
public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}

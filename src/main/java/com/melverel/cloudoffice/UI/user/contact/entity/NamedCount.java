package com.melverel.cloudoffice.UI.user.contact.entity;

/**
 * One name with its count, read from a JSON key/value map.
 */
public class NamedCount {

    private String name;
    private int count;

    public String getName() {
        return name;
    }


    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}

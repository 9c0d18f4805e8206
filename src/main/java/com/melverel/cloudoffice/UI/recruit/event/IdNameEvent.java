package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Carries either an int id or a string code with a name; the unused one stays 0 or null.
 */
public class IdNameEvent {
    public int getId() {
        return id;
    }

    private int id;

    public String getCode() {
        return code;
    }

    private String code;

    public String getName() {
        return name;
    }

    private String name;

    public IdNameEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }


    public IdNameEvent(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public IdNameEvent() {
    }
}

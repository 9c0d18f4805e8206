package com.melverel.cloudoffice.UI.recruit.event;

/**
 * Immutable pair of an int id and text.
 */
public class IdTextEvent {
    public String getText() {
        return text;
    }

    private String text;

    public int getId() {
        return id;
    }

    private int id;

    public IdTextEvent(int id, String text) {
        this.id = id;
        this.text = text;
    }




    public int getFavorId() {
        return id;
    }

    private String name;

    public String getName() {
        return name;
    }


    public String getResumeId() {
        return text;
    }
}

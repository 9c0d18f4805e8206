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



    private String favorId;

    public String getFavorId() {
        return favorId;
    }

    private String name;

    public String getName() {
        return name;
    }

    private int resumeId;

    public int getResumeId() {
        return resumeId;
    }
}

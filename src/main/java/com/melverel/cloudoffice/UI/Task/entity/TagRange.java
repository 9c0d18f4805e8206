package com.melverel.cloudoffice.UI.Task.entity;

/**
 * A tag in a task's text: start is the index of its '[', end the index of its ']', name the tag.
 */
public class TagRange {
    public int start;
    public int end;
    public String name;
    /** The same tag text, under the names the calendar and topic code read. */
    public String tagText;
    public String tagName;

    public TagRange(int start, int end, String name) {
        this.start = start;
        this.end = end;
        this.name = name;
        this.tagText = name;
        this.tagName = name;
    }

    public String getText() {
        return name;
    }
}

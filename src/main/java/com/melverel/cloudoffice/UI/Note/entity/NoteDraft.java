package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Draft fields; most are public, with setters only for count, updatedAt and title.
 */
public class NoteDraft {

    public int version;
    /**
     * updatedAt is a long, so it holds values larger than an int can.
     */
    public long updatedAt;
    public String content;
    public String title;
    public int flags;
    public int status;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Plain mutable holder of page, size and title with starred and locked flags.
 */
public class NoteSyncStatus {

    private String title;
    /**
     * Numbers default to zero and both flags to false until set.
     */
    private int page;
    private int size;
    private boolean starred;
    private boolean locked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}

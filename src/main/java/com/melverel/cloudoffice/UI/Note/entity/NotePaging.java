package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Read-only paging values; no setters exist, so they stay at their defaults unless filled from
 * outside this class.
 */
public class NotePaging {

    private int page;
    private int size;
    private boolean more;

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public boolean isMore() {
        return more;
    }
}

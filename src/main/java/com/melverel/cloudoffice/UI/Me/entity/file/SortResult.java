package com.melverel.cloudoffice.UI.Me.entity.file;

/**
 * The sort order saved for a folder's file list.
 */
public class SortResult {
    private final int sortType;

    public SortResult(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}

package com.melverel.cloudoffice.Base;

/**
 * Tracks paging; the default is start page 0 with 30 items per page.
 */
public class PageState {
    protected int loadedCount;
    protected int currentPage = 0;
    protected int totalCount = 0;
    protected boolean hasMore;

    protected final int startPage;
    protected final int pageSize;

    public PageState(int startPage, int pageSize) {
        this.startPage = startPage;
        this.pageSize = pageSize;
    }

    public PageState() {
        this(0, 30);
    }

    public PageState getItems() {
        return getLayoutId();
    }

    /**
     * Resets all counters and returns this for chaining.
     */
    public PageState getLayoutId() {

        this.currentPage = 0;
        this.totalCount = 0;
        this.hasMore = false;
        this.loadedCount = 0;

        return this;
    }

    /**
     * More pages remain while currentPage is below totalCount, e.g. page 2 of 5 gives true.
     */
    public boolean swapBackup(int currentPage, int totalCount) {

        this.currentPage = currentPage;
        this.totalCount = totalCount;
        this.hasMore = currentPage < totalCount;

        return hasMore;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int backupItems() {
        return pageSize;
    }

    public boolean restoreBackup() {
        return hasMore;
    }
}

package com.melverel.cloudoffice.UI.Message.event;

/**
 * Page and pageSize default to 0 and are not checked, so callers must set both before posting.
 */
public class PagedSearchEvent extends BaseEvent {
    private String keyword;
    private String tag;
    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String message;

    public String getMessage() {
        return message;
    }
}

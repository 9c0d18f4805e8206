package com.melverel.cloudoffice.UI.File.callback;

public class FileQueryParams extends NamedFileBase {
    private String filterKey;
    /**
     * The sort type starts as "1" unless it is set.
     */
    private String sortType = "1";

    public String getSortType() {
        return this.sortType;
    }

    public void setSortType(String str) {
        this.sortType = str;
    }

    public String getFilterKey() {
        return this.filterKey;
    }

    public void setFilterKey(String str) {
        this.filterKey = str;
    }
}

package com.melverel.cloudoffice.UI.recruit.mvp.data.model;

public class FilterOption {
    private String name;
    private boolean flag;
    /**
     * 999 is the default when no sort order is set.
     */
    private int sortOrder = 999;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

package com.melverel.cloudoffice.UI.Message.Adapter;

import android.content.Context;

/**
 * List adapter that keeps a keyword, a sort mode and a column count for subclasses to use when
 * filtering.
 */
public abstract class BaseFilterAdapter<T> extends com.melverel.cloudoffice.Base.SolidListAdapter<T> {
    protected int columnCount;

    protected String filterKeyword;
    protected int sortMode;


    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setFilterKeyword(String filterKeyword) {
        this.filterKeyword = filterKeyword;
    }

    public String getFilterKeyword() {
        return filterKeyword;
    }

    public BaseFilterAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Clearing the items also drops the keyword, so a later reload starts unfiltered.
     */
    @Override
    public void clearItems() {
        setFilterKeyword((String) null);
        super.clearItems();
    }
}

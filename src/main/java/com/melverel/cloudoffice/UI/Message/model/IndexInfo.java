package com.melverel.cloudoffice.UI.Message.model;

/**
 * Paging window holding offset, visible count and an optional cursor.
 */
public class IndexInfo {

    private int offset; //偏移值
    private int limit; //需要显示的条数
    private String cursor;


    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

}

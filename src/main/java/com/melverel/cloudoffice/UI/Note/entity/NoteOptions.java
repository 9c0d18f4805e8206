package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Plain holder of paging and display options; order is public while the rest go through accessors.
 */
public class NoteOptions {

    /**
     * total, offset and limit default to zero until set.
     */
    private int total;
    private int offset;
    private String title;
    /**
     * checked defaults to false.
     */
    private boolean checked;
    private int limit;
    private String tag;
    public int order;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Query values; keyword is public while the rest use accessors.
 */
public class NoteQuery {

    public String keyword;
    private int start;
    /**
     * limit has a setter but no getter.
     */
    private int limit;
    /**
     * Tags are kept as one string, not an array.
     */
    private String tags;
    private int type;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

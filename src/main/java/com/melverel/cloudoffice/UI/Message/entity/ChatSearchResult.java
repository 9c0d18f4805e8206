/*
 * Holds one chat search hit; the circle id, mid, tid, name and total can only be read, and the
 * keyword can only be set.
 */
package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The chat search result of the chat part.
 */
public class ChatSearchResult {

    public ChatSearchResult() {
    }

    private String circleId;
    /**
     * A raw java.util.List with no element type, so anything read from it needs a cast.
     */
    private java.util.List contacts;
    private String items;
    private String keyword;
    private String mid;
    private String name;
    private java.util.List results;
    private String tid;
    /**
     * Starts at 0 until a value is filled in.
     */
    private int total;

    public String getCircleId() {
        return circleId;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
    }

    public int getTotal() {
        return total;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The collect search result of the chat part.
 */
public class CollectSearchResult {

    public CollectSearchResult() {
    }

    /** A page of found messages. */
    public CollectSearchResult(java.util.List list) {
        this.list = list;
    }

    private java.util.List list;

    public java.util.List getList() {
        return list;
    }
}

package com.melverel.cloudoffice.UI.Search.event;

/**
 * Carries a new search keyword to listeners, stored as given.
 */
public class SearchEvent {
    private String keyword;

    public SearchEvent(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}

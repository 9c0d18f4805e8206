package com.melverel.cloudoffice.UI.Search.event;

/**
 * Carries a keyword picked from the search history; the keyword is stored as given, with no check.
 */
public class FromHistorySearchEvent {
    private String keyword;
    public FromHistorySearchEvent(String keyword) {
        this.keyword = keyword;
    }
    public String getKeyword() {
        return keyword;
    }
}

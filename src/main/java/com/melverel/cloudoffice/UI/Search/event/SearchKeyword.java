package com.melverel.cloudoffice.UI.Search.event;

/**
 * Carries a search query, with an optional title that stays null when the one-argument constructor
 * is used.
 */
public class SearchKeyword {
    private String query;
    private String title;

    public SearchKeyword(String query) {
        this.query = query;
    }

    public SearchKeyword(String query, String title){
        this.query=query;
        this.title=title;
    }

    public String getQuery() {
        return query;
    }

    public String getTitle() {
        return title;
    }

}

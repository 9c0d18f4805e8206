package com.melverel.cloudoffice.UI.News.model;

import com.melverel.cloudoffice.Base.New.CountResponse;

public class NewsResponse extends CountResponse {
    private String title;

    /**
     * This constructor leaves the inherited status fields at their defaults.
     */
    public NewsResponse(String title){
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public NewsResponse(boolean state, int code, String message) {
        super(state, code, message);
    }
}

package com.melverel.cloudoffice.UI.News.event;

public class NewsValueHolder {
    private String value;

    /**
     * Holds a single string payload.
     */
    public NewsValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

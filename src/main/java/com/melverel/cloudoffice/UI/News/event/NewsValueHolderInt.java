package com.melverel.cloudoffice.UI.News.event;

public class NewsValueHolderInt {
    public int value;

    /**
     * Holds a single int payload, exposed as a public field.
     */
    public NewsValueHolderInt(int value) {
        this.value = value;
    }
}

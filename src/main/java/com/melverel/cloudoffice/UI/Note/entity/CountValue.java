package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Immutable count holder; count is fixed at construction.
 */
public class CountValue {

    public final int count;

    public CountValue(int count) {
        this.count = count;
    }
}

package com.melverel.cloudoffice.UI.Note.entity;

/**
 * Pairs a text label with the count inherited from CountValue.
 */
public class CountedLabel extends CountValue {

    public String label;

    public CountedLabel(int count, String label) {
        super(count);

        this.label = label;
    }
}

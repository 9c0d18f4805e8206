package com.melverel.cloudoffice.UI.CRM.event;

/**
 * Holds a flag and text with no accessors.
 */
public class BoolStringPair {
    private boolean flag;
    private String text;

    public BoolStringPair(boolean flag, String text) {

        this.flag = flag;
        this.text = text;
    }
}

package com.melverel.cloudoffice.Base;

/**
 * A list item that can carry a flag (for example "new" or "top") for its row.
 */
public class FlagItem {

    private int flag;

    public int getFlag() {
        return flag;
    }
}

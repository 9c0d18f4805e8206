package com.melverel.cloudoffice.UI.app.event;

/**
 * Nothing in this class assigns the count, so getCount returns 0 unless it is set elsewhere.
 */
public class UnreadCountResponse {

    private int count;

    public int getCount() {
        return count;
    }
}

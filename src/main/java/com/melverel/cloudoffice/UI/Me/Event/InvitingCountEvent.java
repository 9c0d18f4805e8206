package com.melverel.cloudoffice.UI.Me.Event;

/**
 * The count is passed through unchanged; this class does not check its range.
 */
public class InvitingCountEvent {
    private int count;

    public InvitingCountEvent(int count) {
        this.count = count;
    }
}

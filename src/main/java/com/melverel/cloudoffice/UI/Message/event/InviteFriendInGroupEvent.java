package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of inviting friends into a group.
 */
public class InviteFriendInGroupEvent extends BaseDataEvent {

    private boolean state;

    public void setState(boolean state) {
        this.state = state;
    }
}

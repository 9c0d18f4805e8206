package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of removing a group member.
 */
public class RemoveTgroupMemberEvent extends BaseDataEvent {

    private boolean state;

    public void setState(boolean state) {
        this.state = state;
    }
}

package com.melverel.cloudoffice.UI.Message.event;

/**
 * Result of removing a group member.
 */
public class RemoveTgroupMemberEvent extends BaseDataEvent {

    public void setState(boolean state) {
        setSuccess(state);
    }
}

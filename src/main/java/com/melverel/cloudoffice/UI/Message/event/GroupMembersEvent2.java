package com.melverel.cloudoffice.UI.Message.event;

import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import java.util.ArrayList;

/**
 * The list is stored by reference, so later changes to it are seen by whoever holds the event.
 */
public class GroupMembersEvent2 extends BaseEvent {
    private ArrayList<TgroupMember> members;

    public void setMembers(ArrayList<TgroupMember> members1) {
        this.members = members1;
    }

    public ArrayList<TgroupMember> getMembers() {
        return this.members;
    }

    private String code;
    private String message;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}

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

    /**
     * GroupMembersEventTask puts the reply's code in the count, its message in text3 and its
     * state in the flag.
     */
    public int getCode() {
        return getCount();
    }

    public String getMessage() {
        return getText3();
    }

    public boolean isSuccess() {
        return isFlag();
    }
}

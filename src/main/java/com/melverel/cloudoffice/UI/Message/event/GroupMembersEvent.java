package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Pairs a group id with its members; either may be null.
 */
public class GroupMembersEvent {
    private String groupId;
    private List<TgroupMember> members;

    public List<TgroupMember> getMembers() {
        return this.members;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public GroupMembersEvent(String groupId, List<TgroupMember> members) {
        this.groupId = groupId;
        this.members = members;
    }

    /**
     * The members list is passed on as given, so sender and subscribers share the same list.
     */
    public static void postMembers(String groupId, List<TgroupMember> members) {
        MethodBeat.i(62006);
        GroupMembersEvent event = new GroupMembersEvent(groupId, members);
        EventBus.getDefault().post(event);
        MethodBeat.o(62006);
    }

    private String tid;

    public String getTid() {
        return tid;
    }
}

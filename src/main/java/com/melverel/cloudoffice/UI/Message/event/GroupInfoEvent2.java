package com.melverel.cloudoffice.UI.Message.event;

import com.tencent.matrix.trace.core.MethodBeat;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GroupInfoEvent2 {
    private String groupId;
    private String groupName;
    private List<String> memberIds;

    public GroupInfoEvent2(String groupId, String groupName, List<String> memberIds) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.memberIds = memberIds;
    }

    /**
     * Stores the member id list by reference, so the caller must not change it after posting.
     */
    public static void post(String groupId, String groupName, List<String> memberIds) {
        MethodBeat.i(61912);
        GroupInfoEvent2 event=new GroupInfoEvent2(groupId, groupName, memberIds);
        EventBus.getDefault().post(event);
        MethodBeat.o(61912);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }

    private String label;
    private String tid;
    private java.util.List<String> uids;

    public String getLabel() {
        return label;
    }

    public String getTid() {
        return tid;
    }

    public java.util.List<String> getUids() {
        return uids;
    }
}

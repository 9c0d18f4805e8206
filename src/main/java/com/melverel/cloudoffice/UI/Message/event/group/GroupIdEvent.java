package com.melverel.cloudoffice.UI.Message.event.group;

import de.greenrobot.event.EventBus;

/**
 * The group id event of the chat part.
 */
public class GroupIdEvent {

    public GroupIdEvent() {
    }

    /** The pushed mobile, result code and id of the group that was joined. */
    public GroupIdEvent(String mobile, int code, String groupId) {
        this.mobile = mobile;
        this.code = code;
        this.groupId = groupId;
    }

    public static void post(GroupIdEvent event) {
        EventBus.getDefault().post(event);
    }

    private String mobile;
    private int code;

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}

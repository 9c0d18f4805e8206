package com.melverel.cloudoffice.UI.Message.event;

import de.greenrobot.event.EventBus;

/**
 * The cross group notice of the chat part.
 */
public class CrossGroupNotice {

    public CrossGroupNotice() {
    }

    public String action;
    public String groupName;
    public String remark;
    public String uid;
    public String userName;
    public String code;

    /**
     * Posts an invitation to a cross group: the inviter's name, the company (group) name, the
     * message shown as remark, the invitation code, the action and the inviter's uid.
     */
    public static void post(String userName, String groupName, String remark, String code, String action, String uid) {
        CrossGroupNotice notice = new CrossGroupNotice();
        notice.userName = userName;
        notice.groupName = groupName;
        notice.remark = remark;
        notice.code = code;
        notice.action = action;
        notice.uid = uid;
        EventBus.getDefault().post(notice);
    }
}

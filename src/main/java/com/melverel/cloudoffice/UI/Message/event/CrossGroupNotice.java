package com.melverel.cloudoffice.UI.Message.event;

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
}

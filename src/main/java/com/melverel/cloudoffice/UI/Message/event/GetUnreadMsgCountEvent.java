package com.melverel.cloudoffice.UI.Message.event;

/**
 * 拿到数据后，发送的事件
 */

public class GetUnreadMsgCountEvent extends BaseDataEvent {
    private int unreadCount;

    /**
     * The unread count is fixed at construction; there is no setter.
     */
    public GetUnreadMsgCountEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }


}

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The unread messages counted over a list of recent contacts: all of them, and those of chats whose
 * notices are on.
 */
public class UnreadCountResult {

    private int totalUnread;
    private int notifyUnread;

    public UnreadCountResult() {
    }

    public UnreadCountResult(int totalUnread, int notifyUnread) {
        this.totalUnread = totalUnread;
        this.notifyUnread = notifyUnread;
    }
}

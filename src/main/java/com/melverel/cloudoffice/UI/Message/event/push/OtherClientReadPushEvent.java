package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload saying a message was read on another client of the same account.
 */
public class OtherClientReadPushEvent {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    private String friendId;

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }
}

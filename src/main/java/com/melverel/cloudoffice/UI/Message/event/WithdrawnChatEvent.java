package com.melverel.cloudoffice.UI.Message.event;

/**
 * 撤消聊天
 */

public class WithdrawnChatEvent extends BaseDataEvent {
    /**
     * The withdrawn message's id.
     */
    private int messageId;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}

package com.melverel.cloudoffice.UI.Message.event;

public class GetScrollDataMessageDetailsEvent extends BaseDataEvent {

    /**
     * Identifies the message whose details were fetched.
     */
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}

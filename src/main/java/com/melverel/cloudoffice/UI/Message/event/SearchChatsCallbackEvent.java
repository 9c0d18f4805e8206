package com.melverel.cloudoffice.UI.Message.event;

/**
 * Per-category hit counts from a search, alongside the base result fields.
 */
public class SearchChatsCallbackEvent extends BaseDataEvent {

    private int contactCount;
    private int chatCount;
    private int messageCount;

    public int getContactCount() {
        return contactCount;
    }

    public void setContactCount(int contactCount) {
        this.contactCount = contactCount;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}

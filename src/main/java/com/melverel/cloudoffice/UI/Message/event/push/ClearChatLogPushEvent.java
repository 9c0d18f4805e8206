package com.melverel.cloudoffice.UI.Message.event.push;

/**
 * Push payload naming the chat whose local log is to be cleared.
 */
public class ClearChatLogPushEvent {
    private String chatId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    private String gid;

    public void setGid(String gid) {
        this.gid = gid;
    }
}

package com.melverel.cloudoffice.UI.Message.event.push;

import com.melverel.cloudoffice.UI.Message.event2.TextBase;

/**
 * Push payload naming the chat whose local log is to be cleared: the TextBase whose text is the
 * chat's id, which an open chat takes to empty its list.
 */
public class ClearChatLogPushEvent extends TextBase {
    private String chatId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setGid(String gid) {
        setText(gid);
    }
}

package com.melverel.cloudoffice.UI.Message.builder;

/**
 * The msg builder interface of the chat part.
 */
public class MsgBuilderInterface {

    public MsgBuilderInterface() {
    }

    private boolean fromSelf;

    public MsgBuilderInterface setFromSelf(boolean fromSelf) {
        this.fromSelf = fromSelf;
        return this;
    }

    private String chatId;

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}

package com.melverel.cloudoffice.UI.Message.business;

/**
 * The message list business of the chat part.
 */
public class MessageListBusiness {

    public MessageListBusiness() {
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

}

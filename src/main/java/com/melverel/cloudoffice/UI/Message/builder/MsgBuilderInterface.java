package com.melverel.cloudoffice.UI.Message.builder;

/**
 * The msg builder interface of the chat part.
 */
public class MsgBuilderInterface {

    public MsgBuilderInterface() {
    }

    private boolean fromSelf;

    private String chatId;
}

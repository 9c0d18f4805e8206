package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The msg text touch listener of the chat part.
 */
public class MsgTextTouchListener {

    public MsgTextTouchListener() {
    }
}

package com.melverel.cloudoffice.UI.Message.model;

/**
 * The msg picture of the chat part.
 */
public class MsgPicture {

    public MsgPicture() {
    }
}

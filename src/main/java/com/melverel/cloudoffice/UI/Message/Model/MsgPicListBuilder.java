package com.melverel.cloudoffice.UI.Message.Model;

/**
 * The msg pic list builder of the chat part.
 */
public class MsgPicListBuilder {

    public MsgPicListBuilder() {
    }
}

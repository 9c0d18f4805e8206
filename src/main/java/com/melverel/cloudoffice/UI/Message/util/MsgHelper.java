package com.melverel.cloudoffice.UI.Message.util;

/**
 * The msg helper of the chat part.
 */
public class MsgHelper {

    public MsgHelper() {
    }
}

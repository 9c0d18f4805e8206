package com.melverel.cloudoffice.UI.Message.util;

/**
 * The msg text util of the chat part.
 */
public class MsgTextUtil {

    public MsgTextUtil() {
    }
}

package com.melverel.cloudoffice.UI.Message.util;

/**
 * The message notify util of the chat part.
 */
public class MessageNotifyUtil {

    public MessageNotifyUtil() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}

package com.melverel.cloudoffice.UI.Message.util;

/**
 * The message notify util of the chat part.
 */
public class MessageNotifyUtil {

    public MessageNotifyUtil() {
    }

    private static volatile MessageNotifyUtil instance;

    public static MessageNotifyUtil getInstance() {
        if (instance == null) {
            synchronized (MessageNotifyUtil.class) {
                if (instance == null) {
                    instance = new MessageNotifyUtil();
                }
            }
        }
        return instance;
    }
}

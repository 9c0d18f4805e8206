package com.melverel.cloudoffice.UI.Message.manager;

/**
 * The message db manager of the chat part.
 */
public class MessageDbManager {

    public MessageDbManager() {
    }

    private static volatile MessageDbManager instance;

    public static MessageDbManager getInstance() {
        if (instance == null) {
            synchronized (MessageDbManager.class) {
                if (instance == null) {
                    instance = new MessageDbManager();
                }
            }
        }
        return instance;
    }
}

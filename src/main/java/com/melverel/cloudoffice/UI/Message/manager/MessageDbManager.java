package com.melverel.cloudoffice.UI.Message.manager;

import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;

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

    /**
     * Writes the message's current fields back to its row (an insert when it has none yet).
     */
    public void update(BaseMessage message) {
        if (message != null) {
            message.save();
        }
    }
}

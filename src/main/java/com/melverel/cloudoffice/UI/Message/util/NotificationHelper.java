package com.melverel.cloudoffice.UI.Message.util;

/**
 * The notification helper of the chat part.
 */
public class NotificationHelper {

    public NotificationHelper() {
    }

    private String instance;

    public String getInstance() {
        return instance;
    }
}

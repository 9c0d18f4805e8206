/*
 * Keeps one shared NotificationHelper, created lazily by the first getInstance call; the public
 * constructor still lets other code make separate instances.
 */
package com.melverel.cloudoffice.UI.Message.util;

/**
 * The notification helper of the chat part.
 */
public class NotificationHelper {

    public NotificationHelper() {
    }

    private static volatile NotificationHelper instance;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            // The volatile field and the second null check inside the lock make threads that race
            // on the first call share one instance.
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }
}

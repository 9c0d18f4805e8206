package com.melverel.cloudoffice.UI.Message.notify;

import androidx.core.app.NotificationManagerCompat;

/**
 * Base of the notifiers that post a system notification for an item of type T (a chat message,
 * a notice); it holds the notification manager they post to and cancel from.
 */
public abstract class BaseNotifier<T> {

    protected NotificationManagerCompat notificationManager;
}

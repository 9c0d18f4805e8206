/*
 * Eagerly built singleton that clears the app's notifications through the system
 * NotificationManager.
 */
package com.melverel.cloudoffice.support.notify.manager;

import android.app.NotificationManager;
import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

/**
 * The app's status-bar notifications.
 */
public class NotifyManager {
    private static final NotifyManager INSTANCE = new NotifyManager();

    public static NotifyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Removes every notification the app has shown.
     */
    public void cancelAll() {
        // It uses the application instance, so no activity is needed; the null check skips the
        // call when the service is not returned.
        NotificationManager manager = (NotificationManager) YYWCloudOfficeApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}

package com.melverel.push.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * What the account screens do with the push service when the user signs out or signs in again.
 */
public class PushHelper {

    private static final PushHelper INSTANCE = new PushHelper();

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    /** Drops the push registration of the account that signs out. */
    public void clearPushAccount(Context context) {
        PushManager.getInstance().unregister(context);
    }

    /** Stops the pushes until the next resume. */
    public void stopPush(Context context) {
        PushManager.getInstance().pause(context);
    }

    /** Removes the app's notifications from the status bar. */
    public void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    public void unregisterPush(Context context) {
        PushManager.getInstance().unregister(context);
    }
}

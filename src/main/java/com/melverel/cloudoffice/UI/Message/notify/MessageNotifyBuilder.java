/*
 * Wraps a NotificationCompat.Builder on one fixed channel: each setter copies its value into the
 * builder and returns this so calls can be chained, and show() builds the notification and posts
 * it under the stored id. Setters may be called in any order, but only before show(), which reads
 * their current values.
 */
package com.melverel.cloudoffice.UI.Message.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Builds one status-bar notification (calendar, task and similar notices) on the message channel
 * and posts it under its notify id, so posting again with the same id updates it.
 */
public class MessageNotifyBuilder {

    /**
     * On Android 8 and later, a notification on this channel id appears only if a channel with the
     * same id was created beforehand.
     */
    private static final String CHANNEL_ID = "55555";

    private final Context context;
    private final NotificationCompat.Builder builder;
    /**
     * Stays 0 until setNotifyId is called, so builders that never set it all post under id 0 and
     * replace one another.
     */
    private int notifyId;

    public MessageNotifyBuilder(Context context) {
        this.context = context;
        this.builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    public MessageNotifyBuilder setTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public MessageNotifyBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /**
     * Same effect as setContentText.
     */
    public MessageNotifyBuilder setContent(CharSequence text) {
        return setContentText(text);
    }

    public MessageNotifyBuilder setTicker(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public MessageNotifyBuilder setContentIntent(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public MessageNotifyBuilder setWhen(long when) {
        builder.setWhen(when);
        return this;
    }

    public MessageNotifyBuilder setPriority(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public MessageNotifyBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public MessageNotifyBuilder setOngoing(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    public MessageNotifyBuilder setDefaults(int defaults) {
        builder.setDefaults(defaults);
        return this;
    }

    /**
     * Only stored here; show() reads it when posting.
     */
    public MessageNotifyBuilder setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public MessageNotifyBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public MessageNotifyBuilder setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /**
     * Shows the whole text when the notification is expanded.
     */
    public MessageNotifyBuilder setBigText(CharSequence text) {
        // Replaces any style set before, so it should be the last style call.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        return this;
    }

    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager, nothing is posted and no error is raised.
        if (manager != null) {
            // Builds afresh on each call, so changing setters and calling show again re-posts with
            // the new values.
            manager.notify(notifyId, builder.build());
        }
    }
}

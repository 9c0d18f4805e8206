package com.melverel.cloudoffice.Download.New.digest;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.BitmapUtils;

/**
 * Posts, updates and cancels transfer notifications, and creates notification channels.
 */
public class NotificationChannelHelper {

    public static void showProgressNotification(Context context, String description, String title, int id, Class target, int notificationId, int progress) {
        Intent i = new Intent(context, target);
        // Using the notification id as intent data makes the intents unequal. PendingIntents
        // sharing request code 0 then stay distinct instead of reusing one another.
        i.setData(Uri.parse(notificationId + ""));
        i.putExtra("goto_transfer_manage", "goto_transfer_manage");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, 0);
        android.app.Notification notification;
        // Only API 21 and above get a large icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.fh)
                    .setLargeIcon(BitmapUtils.loadLauncherIcon(context))
                    .setTicker(description)
                    .setContentTitle(title)
                    .setWhen(System.currentTimeMillis())
                    .setProgress(100, progress, false)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(description)
                    .setContentTitle(title)
                    .setWhen(System.currentTimeMillis())
                    .setProgress(100, progress, false)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // Ongoing plus no-clear stops the user from swiping the progress notification away. It
        // must be removed with cancelNotification using the same id.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces this notification, which is how progress updates
        // are shown.
        manager.notify(id, notification);
    }

    public static void showInitialNotification(Context context, String description, String title, int id, Class target, int notificationId) {
        showProgressNotification(context, description, title, id, target, notificationId, 0);
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    public static void showTextNotification(Context context, String description, String title, String message, int id, Class target, int notificationId) {
        Intent i = new Intent(context, target);
        i.setData(Uri.parse(notificationId + ""));
        i.putExtra("goto_transfer_manage", "goto_transfer_manage");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, 0);
        android.app.Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.fh)
                    .setLargeIcon(BitmapUtils.loadLauncherIcon(context))
                    .setTicker(description)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(description)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // The text notification is removed when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }

    public static String createNotificationChannel(Context context, String channelId, CharSequence groupTile, String groupDes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String pkgName = context.getPackageName();
            // The channel id is prefixed with the package name, so callers must post with the
            // returned id, not channelId. Below API 26 an empty string is returned.
            final String id = pkgName + "_" + channelId;
            final NotificationChannel channel = new NotificationChannel(id, groupTile, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(groupDes);
            // Vibration and sound are switched off. Once a channel id exists, the system keeps its
            // existing sound and vibration settings when it is created again.
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            final NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(mgr != null) {
                mgr.createNotificationChannel(channel);
            }
            return id;
        }
        return "";
    }
}

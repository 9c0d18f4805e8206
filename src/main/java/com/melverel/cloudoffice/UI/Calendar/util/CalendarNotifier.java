package com.melverel.cloudoffice.UI.Calendar.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Me.AlertHelper;
import com.melverel.cloudoffice.UI.Message.event.RefreshEvent;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifyBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;
import com.melverel.cloudoffice.Util.BitmapUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Tracks the calendar notifications that were shown, keyed by notification id, so they can be
 * opened or cancelled later. The static map has no locking, so calls are assumed to come from one
 * thread.
 */
public class CalendarNotifier {
    private static HashMap<Integer, CalendarNotice> pendingNotifications;

    static {
        MethodBeat.i(42413);
        pendingNotifications = new HashMap<>();
        MethodBeat.o(42413);
    }

    /**
     * Returns false without showing anything when notifications are off, during quiet hours, or
     * when the notice type is not allowed.
     */
    private static boolean showNotification(Context context, int key, String title, String message,
                                            long when, int largeIcon, int smallIcon,
                                            PendingIntent contentIntent) {
        MethodBeat.i(42407);
        if (!SettingManager.getInstance().getNoticeSettings().isNotificationEnabled()
                || MessageUtils.isInQuietHours()
                || !NoticeSetting.hasCalendarTag(SettingManager.getInstance().getNoticeSettings().getNoticeFlags())) {
            MethodBeat.o(42407);
            return false;
        }

        MessageNotifyBuilder notify = new MessageNotifyBuilder(context);
        boolean isVibrate = SettingManager.getInstance().getNoticeSettings().isVibrateEnabled(); // 从User设置里获取是否提醒震动标识

        boolean isBellOn = SettingManager.getInstance().getNoticeSettings().isSoundEnabled(); // 从User里获取是否提醒铃声标识
        boolean isDisplayDetial = SettingManager.getInstance().getNoticeSettings().isShowDetail();
        // Sound and vibration are played here through AlertHelper and may also be requested again
        // through the notification defaults below.
        AlertHelper.getInstance().alert(isBellOn, isVibrate);
        int defaultValue;
        if (isVibrate) {
            // Lights are always on; vibration and sound are added as bit flags.
            defaultValue = Notification.DEFAULT_LIGHTS; // 判断是否提示闪光 一直为true
            defaultValue |= Notification.DEFAULT_VIBRATE; // 判断是否提示震动
        } else {
            defaultValue = Notification.DEFAULT_LIGHTS;
        }

        if (isBellOn) {
            defaultValue |= Notification.DEFAULT_SOUND;// 判断是否提示铃声
        }
        String title_info;
        // With details hidden, a fixed string resource replaces the message in the text, ticker
        // and expanded view.
        if (isDisplayDetial) {
            title_info = message;
        } else {
            title_info = context.getString(R.string.afr);
        }
        notify.setTitle(title).setContentText(title_info).setTicker(title_info).setContentIntent(contentIntent)
                .setWhen(when).setPriority(0).setAutoCancel(true).setOngoing(false).setDefaults(defaultValue)
                .setNotifyId(key).setSmallIcon(smallIcon)
                .setLargeIcon(BitmapUtils.loadResourceBitmap(context, largeIcon))
                .setBigText(title_info).show();
        MethodBeat.o(42407);
        return true;
    }

    public static boolean showCalendarNotice(Context context, int key, String title, String message) {
        MethodBeat.i(42408);
        if (TextUtils.isEmpty(message)) {
            MethodBeat.o(42408);
            return false;
        }
        Intent i = new Intent(context, MainActivity.class);
        i.putExtra("calendar_notice", true);
        i.putExtra("calendar_notice_id", key);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Using key as the request code keeps PendingIntents for different notices apart;
        // FLAG_ONE_SHOT lets each be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, key, i,
                PendingIntent.FLAG_ONE_SHOT);

        boolean result = showNotification(context, key, title, message,
                System.currentTimeMillis(), R.mipmap.ic_launcher, R.mipmap.fh, contentIntent);
        MethodBeat.o(42408);
        return result;
    }

    public static void addNotification(Context context, String content, CalendarNotice notice) {
        MethodBeat.i(42409);
        String title = context.getString(R.string.sq);
        int key = notice.getNoticeKey();
        boolean result = showCalendarNotice(context, key, title, content);
        // The notice is recorded only if it was actually shown, so suppressed notices never reach
        // openNotification.
        if (result) {
            pendingNotifications.put(key, notice);
        }
        MethodBeat.o(42409);
    }

    public static void cancelAll(Context context) {
        MethodBeat.i(42410);
        NotificationManager notificationMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Only notifications recorded in the map are cancelled; anything shown under other ids
        // stays.
        Iterator<Integer> keys = pendingNotifications.keySet().iterator();
        while (keys.hasNext()) {
            int key = keys.next();
            notificationMgr.cancel(key);
        }
        pendingNotifications.clear();
        MethodBeat.o(42410);
    }

    public static void cancelNotification(Context context, CalendarNotice notice) {
        MethodBeat.i(42411);
        if (notice == null) {
            MethodBeat.o(42411);
            return;
        }
        int key = notice.getNoticeKey();
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(key);
        pendingNotifications.remove(key);
        MethodBeat.o(42411);
    }

    public static void openNotification(Context context, int key) {
        MethodBeat.i(42412);
        // The notice is removed when it is opened, so a second open of the same key posts a
        // refresh instead of showing the detail page.
        CalendarNotice notice = pendingNotifications.remove(key);
        if (notice != null) {
            CalendarDetailWebActivity.launch(context, notice);
        } else {
            RefreshEvent.postEvent();
        }
        MethodBeat.o(42412);
    }
}

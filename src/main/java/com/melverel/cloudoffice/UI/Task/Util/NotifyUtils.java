package com.melverel.cloudoffice.UI.Task.Util;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.event.AffairsNoticeEvent;
import com.melverel.cloudoffice.Util.SettingUtil;

import java.util.Calendar;

public class NotifyUtils {
    public static AffairsNoticeEvent lastEvent;
    public static void showNotification(Context context, int id, String title, String content, long when, int defs, int smallIcon, PendingIntent intent) {
        // Posts nothing when new-message notices are off or the current time falls in the quiet
        // hours; callers get no signal that it was skipped.
        if (!SettingUtil.getInstance().isNewMsgNotice() || !isOutsideQuietHours()) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        int defaults = NotificationCompat.DEFAULT_LIGHTS;
        // Lights are always on; vibration and sound are OR-ed in only when their settings allow,
        // and otherwise the lights bit is repeated, which changes nothing.
        defaults |= SettingUtil.getInstance().isVibration() ? NotificationCompat.DEFAULT_VIBRATE : NotificationCompat.DEFAULT_LIGHTS;
        defaults |= SettingUtil.getInstance().isVoice() ? NotificationCompat.DEFAULT_SOUND : NotificationCompat.DEFAULT_LIGHTS;
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setWhen(when)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(defaults)
                .setSmallIcon(smallIcon);
        // Posting again with the same id replaces the earlier notification rather than adding a
        // second one.
        nm.notify(id, builder.build());
    }

    public static void showTaskNotification(Context context, int id, String title, String content) {
        Intent inent = new Intent(context, MainActivity.class);
        inent.putExtra("task_notice", true);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task.
            inent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Request code 0 means every task notice shares one PendingIntent, and FLAG_ONE_SHOT lets
        // it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, inent, PendingIntent.FLAG_ONE_SHOT);
        int smallIcon = 2130837840;
        // The icon is passed as both defs and smallIcon; showNotification ignores defs and builds
        // its defaults from the settings.
        NotifyUtils.showNotification(context, id, title, content, System.currentTimeMillis(), smallIcon, smallIcon, pendingIntent);
    }

    public static void showAffairsNotice(Context context, AffairsNoticeEvent event) {
        if (event == null) {
            return;
        }
        // Stored before the switch, so even events with a detail code not handled here become
        // lastEvent.
        lastEvent = event;
        // Only the "N801001" detail shows a notification; any other code is recorded and ignored.
        switch (event.getDetail()) {
            case "N801001":
                NotifyUtils.showTaskNotification(context, R.id.notification_id_task, event.getTitle(), event.getContent());
                break;
        }
    }

    public static void cancelNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only the notification posted under the task id.
        nm.cancel(R.id.notification_id_task);
    }


    /**
     * 判断当前是否需要通知
     */
    static boolean isOutsideQuietHours() {
        // With no-disturb on, quiet hours run from 23:00 to 08:00 the next morning, local time.
        // Seconds are not reset, so both bounds keep the current second.
        SettingUtil instance = SettingUtil.getInstance();
        if (instance.isNoDisturb()) {
            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long after = calendar.getTimeInMillis();

            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long before = calendar.getTimeInMillis();
            if (now >= after && now <= before) {
                return false;
            }
            // early-morning part of the quiet period that began the previous evening
            calendar.add(Calendar.DATE, -1);
            // After moving back one day, the calendar holds today at 08:00, so any time from
            // midnight up to then also counts as quiet.
            if (now <= calendar.getTimeInMillis()) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Keeps the auto clock-in switch, the alarm that wakes AutoClockInService for its next check, and
 * the in-range test. Turning the switch off cancels the alarm. The range test accepts a connected
 * Wi-Fi from the configured list; otherwise it needs a successful location fix within the clock-in
 * range of a configured address. scheduleAt and clear build the same PendingIntent, so clear
 * cancels what scheduleAt set and a new scheduleAt replaces the earlier alarm.
 */
package com.melverel.cloudoffice.UI.clock_in.auto;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.model2.AddressItem;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.List;

/**
 * 自动打卡辅助：开关的保存、下一次检查的闹钟，以及是否在打卡范围内的判断
 */
public class ClockInHelper {

    /**
     * Shared by scheduleAt and clear, so both refer to one alarm.
     */
    private static final int REQUEST_CODE = 801;

    /**
     * Starts the auto clock-in check when the switch is on.
     */
    public static void startAutoClock(Context context) {
        // When the switch is off nothing is started, and an alarm set earlier is left in place.
        if (SettingManager.getInstance().getConfigureSettings().isAutoClockInEnabled()) {
            AutoClockInService.startWithAction(AutoClockInService.ACTION_START_APP);
        }
    }

    /**
     * Cancels any pending check.
     */
    public static void stopAutoClock() {
        clear();
    }

    public static void saveAutomaticClocking(boolean enable) {
        SettingManager.getInstance().getConfigureSettings().setAutomaticClocking(enable);
        // Turning the switch on schedules nothing here.
        if (!enable) {
            stopAutoClock();
        }
    }

    /**
     * 不定位时：连着考勤Wi-Fi，或上次定位已在打卡范围内
     */
    public static boolean isAvailableBeforeLocating(ClockInConfig config) {
        if (config == null) {
            return false;
        }
        // A missing or empty Wi-Fi list skips the Wi-Fi test and goes straight to the location
        // test.
        if (config.getWifiList() != null && !config.getWifiList().isEmpty()
                && ClockInLocationHelper.containsCurrentMac(config.getWifiList())) {
            return true;
        }
        return isAvailableAfterLocating(config);
    }

    /**
     * 定位后：定位成功且离某个考勤地点不超过打卡范围
     */
    public static boolean isAvailableAfterLocating(ClockInConfig config) {
        Context context = YYWCloudOfficeApplication.getInstance();
        ClockInLocationHelper helper = ClockInLocationHelper.getInstance();
        if (config == null || !helper.isLocationSuccess(context)) {
            return false;
        }
        List<AddressItem> addresses = config.getAddressList();
        // A null list is rejected here. An empty list also ends in false, through the loop.
        if (addresses == null) {
            return false;
        }
        for (AddressItem item : addresses) {
            // Longitude comes before latitude in each pair. Example: with a clock-in range of 300,
            // a fix 250 m from any one address passes, and so does exactly 300 m, because the test
            // is inclusive.
            double meters = helper.distanceMeters(item.getLongitude(), item.getLatitude(), helper.getLongitude(), helper.getLatitude());
            if (meters <= config.getClockInRange()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schedules the next check at the given wall-clock time in milliseconds.
     */
    public static void scheduleAt(long timeMillis) {
        Context context = YYWCloudOfficeApplication.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP takes wall-clock time and wakes the device. Since Android 4.4, set may
            // fire later than the time asked for.
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeMillis, pendingCheck(context));
        }
    }

    public static void clear() {
        Context context = YYWCloudOfficeApplication.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingCheck(context));
        }
    }

    private static PendingIntent pendingCheck(Context context) {
        Intent intent = AutoClockInService.newIntent(context, AutoClockInService.ACTION_ALARM);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent. Android 12 and later require
        // FLAG_IMMUTABLE or FLAG_MUTABLE to be given.
        return PendingIntent.getService(context, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

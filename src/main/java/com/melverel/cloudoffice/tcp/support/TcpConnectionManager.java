package com.melverel.cloudoffice.tcp.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.tcp.receiver.TcpWakeOtherReceiver;
import com.melverel.cloudoffice.tcp.receiver.TcpWakeReceiver;
import com.melverel.cloudoffice.tcp.service.TcpPushService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * register时打开服务，注册广播，开启定时执行服务的定时器.
 * unregister时关闭定时器，注销广播，关闭服务.
 * 注意cancelHeartbeat只关闭定时器，不会关闭广播.
 */

public class TcpConnectionManager {

    private static volatile TcpConnectionManager instance = null;
    private TcpWakeOtherReceiver wakeOtherReceiver;
    private TcpWakeReceiver wakeReceiver;
    private AtomicBoolean registered = new AtomicBoolean(false);
    private String syncId = "0";
    private List<String> tags = new ArrayList<>();

    public static TcpConnectionManager getInstance() {
        MethodBeat.i(91718);
        if (instance == null) {
            synchronized (TcpConnectionManager.class) {
                if (instance == null) {
                    instance = new TcpConnectionManager();
                }
            }
        }
        MethodBeat.o(91718);
        return instance;
    }

    private TcpConnectionManager() {
        MethodBeat.i(91719);
        MethodBeat.o(91719);
    }

    /**
     * Idempotent: a second call while registered does nothing. Start the service first so the
     * first alarm tick, which fires immediately, finds it running.
     */
    public synchronized void register(Context context) {
        MethodBeat.i(91720);
        if (!registered.get()) {
            registered.set(true);
            System.out.println("TCP register tcp service");
            AnrTraceCopier.log(6,"TCP register tcp service");
            TcpPushService.start(context);
            registerReceivers();
            scheduleHeartbeat(context);
        }

        MethodBeat.o(91720);
    }

    /**
     * Clears the registered flag before the alarm is cancelled. A tick already in flight then sees
     * "not registered" in onStartCommand and tears down instead of reconnecting. The empty sync id
     * makes getSyncId report "0" and is not persisted.
     */
    public synchronized void unregister(final Context context) {

        MethodBeat.i(91721);
        if (registered.get()) {
            setSyncId("");
            registered.set(false);
            System.out.println("TCP unRegister tcp service");
            AnrTraceCopier.log(6,"TCP unRegister tcp service");
            cancelHeartbeat(context);
            unregisterReceivers();

            TcpPushService.stop(context);
        }
        MethodBeat.o(91721);
    }

    /**
     * Each call creates new receivers and overwrites the fields. Calling it twice without
     * unregistering leaves the older receivers registered with no reference to them.
     */
    public synchronized void registerReceivers() {
        MethodBeat.i(91722);
        IntentFilter filterOn = new IntentFilter();
        filterOn.addAction(Intent.ACTION_USER_PRESENT);
        filterOn.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wakeOtherReceiver = new TcpWakeOtherReceiver();
        YYWCloudOfficeApplication.getInstance().registerReceiver(wakeOtherReceiver, filterOn);
        IntentFilter wakeIntentFilter = new IntentFilter();
        wakeIntentFilter.addAction("com.melverel.cloudoffice.tcp.TcpPushService");
        // Priority only orders ordered-broadcast delivery. This is near the upper range used for
        // such filters.
        wakeIntentFilter.setPriority(134217727);
        wakeReceiver = new TcpWakeReceiver();
        YYWCloudOfficeApplication.getInstance().registerReceiver(wakeReceiver, wakeIntentFilter);
        MethodBeat.o(91722);
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException. It is
     * caught here because onStartCommand may call this after unregister already did.
     */
    public synchronized void unregisterReceivers() {
        MethodBeat.i(91723);
        try {
            if (wakeOtherReceiver != null) {
                YYWCloudOfficeApplication.getInstance().unregisterReceiver(wakeOtherReceiver);
            }
            if (wakeReceiver != null) {
                YYWCloudOfficeApplication.getInstance().unregisterReceiver(wakeReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91723);
    }

    private void scheduleHeartbeat(Context context) {
        MethodBeat.i(91724);
        // 开启定时执行服务
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent("com.melverel.cloudoffice.tcp.TcpPushService");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The first tick fires at once and then every 30 s. ELAPSED_REALTIME does not wake the
        // device, so ticks are deferred while asleep.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), 30 * 1000,
                pendingIntent);
        MethodBeat.o(91724);
    }

    public void cancelHeartbeat(Context context) {
        MethodBeat.i(91725);
        // 停止定时执行服务，Intent须与开启时一致才能取消
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // PendingIntent matching ignores extras and flags. The same action, request code 0 and
        // broadcast type make this equal to the scheduled one.
        Intent intent = new Intent();
        intent.setAction("com.melverel.cloudoffice.tcp.TcpPushService");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(pendingIntent);
        MethodBeat.o(91725);
    }

    public boolean isRegistered() {
        MethodBeat.i(91726);
        boolean isRegister = registered.get();
        MethodBeat.o(91726);
        return isRegister;
    }

    /**
     * Null and empty are both reported as "0".
     */
    public String getSyncId() {
        MethodBeat.i(91727);
        if (TextUtils.isEmpty(syncId)) {
            MethodBeat.o(91727);
            return "0";
        }
        MethodBeat.o(91727);
        return syncId;
    }

    public void setSyncId(String mSyncId) {
        MethodBeat.i(91728);
        System.out.println("setSyncId syncId=" + mSyncId);
        Logger.debug("setSyncId syncId=" + mSyncId);
        this.syncId = mSyncId;
        // Empty and "0" are kept in memory only. The persisted value survives for recoverSyncId.
        if (!TextUtils.isEmpty(mSyncId) && !mSyncId.equals("0")) {
            SettingManager.getInstance().getChatSettings().setPushSyncId(mSyncId);
        }
        MethodBeat.o(91728);
    }

    public void recoverSyncId() {
        MethodBeat.i(91729);
        Logger.debug("setSyncId recoverSyncId");
        this.syncId = SettingManager.getInstance().getChatSettings().getPushSyncId();
        MethodBeat.o(91729);
    }

    /**
     * Duplicates are ignored. The list is not synchronized.
     */
    public void addTag(String tag){
        MethodBeat.i(91730);
        if(!this.tags.contains(tag)) {
            this.tags.add(tag);
        }
        MethodBeat.o(91730);
    }

    public void removeTag(String tag){
        MethodBeat.i(91731);
        this.tags.remove(tag);
        MethodBeat.o(91731);
    }

    public boolean hasTag(String tag) {
        MethodBeat.i(91732);
        boolean hasTag = this.tags.contains(tag);
        MethodBeat.o(91732);
        return hasTag;
    }

}

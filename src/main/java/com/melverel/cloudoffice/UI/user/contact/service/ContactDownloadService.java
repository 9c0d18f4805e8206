/*
 * Downloads the contacts of a list of organisations on a background thread, then stops itself.
 * start copies the ids into the start intent and keeps the application context, which stop later
 * needs to end the service. onStartCommand hands the ids to a worker thread that issues one
 * request per id, in list order. onDestroy interrupts that worker and posts the stop event, so the
 * event fires whether the loop finished or stop was called.
 */
package com.melverel.cloudoffice.UI.user.contact.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.event.ContactDownloadServiceStopEvent;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactListRequest2;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台下载各组织的全部联系人到本地缓存：按顺序对每个组织只请求服务端（mode 2），
 * 全部发出后停止并发出 ContactDownloadServiceStopEvent
 */
public class ContactDownloadService extends Service {

    private static final String EXTRA_GIDS = "gids";

    private static Context appContext;

    private Thread worker;

    public static void start(Context context, List<String> gids) {
        appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ContactDownloadService.class);
        // A null list is sent as an empty one, which onStartCommand treats as nothing to do.
        intent.putStringArrayListExtra(EXTRA_GIDS, gids == null ? new ArrayList<>() : new ArrayList<>(gids));
        appContext.startService(intent);
    }

    public static void stop() {
        if (appContext != null) {
            appContext.stopService(new Intent(appContext, ContactDownloadService.class));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final ArrayList<String> gids = intent == null ? null : intent.getStringArrayListExtra(EXTRA_GIDS);
        // A missing intent, which START_NOT_STICKY makes unlikely after a kill, or an empty list
        // ends this start request at once, without a thread.
        if (gids == null || gids.isEmpty()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        worker = new Thread(() -> download(gids, startId), "contact-download");
        worker.start();
        return START_NOT_STICKY;
    }

    private void download(List<String> gids, int startId) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user != null) {
            String userCode = user.getCurrentUserCode();
            for (String gid : gids) {
                // onDestroy's interrupt is only seen between organisations, so a request already
                // issued is not cut short here.
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                CloudContactHelper.logInfo("下载联系人：" + gid);
                ContactListRequest2 request = new ContactListRequest2(this, userCode, gid, 2, null, false, true);
                request.prepareRequest();
            }
        }
        // stopSelf(startId) stops the service only if no later start request has arrived, so a
        // newer download keeps it alive.
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        ContactDownloadServiceStopEvent.postStop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }
}

/*
 * Refreshes, on a background thread, the contact authorities stored per organisation. Each start
 * interrupts the previous worker, so the newest request wins. reset stops the service and clears
 * every stored authority. A generation counter, changed and checked under LOCK, keeps a refresh
 * that was already running from writing old data back after that clear.
 */
package com.melverel.cloudoffice.UI.user.contact.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResult;
import com.melverel.cloudoffice.UI.user.contact.task.ContactInfoRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 后台刷新管理员可见的联系人权限：对指定组织（gid 为空时为当前账号的全部组织）请求权限列表，
 * 成功后替换本地 ContactAuthorityDao 中该组织的记录
 */
public class ContactManagerAuthorityService extends Service {

    private static final String EXTRA_GID = "gid";
    private static final String EXTRA_USER_ID = "user_id";

    private static Context appContext;

    private static final Object LOCK = new Object();
    /**
     * Raised by reset; a refresh records the value it began with and saves nothing once the value
     * has moved on.
     */
    private static volatile int authorityGeneration;

    private Thread worker;

    public static void start(Context context, String gid, String userId) {
        appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, ContactManagerAuthorityService.class);
        intent.putExtra(EXTRA_GID, gid);
        intent.putExtra(EXTRA_USER_ID, userId);
        appContext.startService(intent);
    }

    public static void stop() {
        if (appContext != null) {
            appContext.stopService(new Intent(appContext, ContactManagerAuthorityService.class));
        }
    }

    /**
     * 会话失效时：停止刷新并清掉已保存的权限
     */
    public static void reset() {
        stop();
        // Raising the counter and clearing share the lock with the save block, so a save cannot
        // fall between them. Example: a refresh starts at 3, reset makes it 4 and clears, and that
        // refresh's next good result sees 3 != 4 and stops unsaved.
        synchronized (LOCK) {
            authorityGeneration++;
            ContactAuthorityDao.getInstance().clearAll();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String gid = intent == null ? null : intent.getStringExtra(EXTRA_GID);
        // The older worker sees the interrupt at its next check. Its own stopSelf(oldStartId) then
        // has no effect, because a newer start id exists.
        if (worker != null) {
            worker.interrupt();
        }
        worker = new Thread(() -> refresh(gid, startId), "contact-authority");
        worker.start();
        return START_NOT_STICKY;
    }

    private void refresh(String gid, int startId) {
        final int gen = authorityGeneration;
        List<String> gids = new ArrayList<>();
        if (!TextUtils.isEmpty(gid)) {
            gids.add(gid);
        } else {
            AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
            if (user != null) {
                for (AccountManager2.AccountGroup group : user.getGroups()) {
                    gids.add(group.getGid());
                }
            }
        }
        for (String id : gids) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            // The request returns its result directly, so organisations are handled one after
            // another on this thread.
            ContactAuthorityResult result = new ContactInfoRequest(this, id).execute();
            if (result != null && result.isState()) {
                synchronized (LOCK) {
                    if (gen != authorityGeneration || Thread.currentThread().isInterrupted()) {
                        break;
                    }
                    // Deleting before saving replaces that organisation's records instead of
                    // adding to them.
                    ContactAuthorityDao.getInstance().deleteByGid(id);
                    ContactAuthorityDao.getInstance().saveAll(result.getAuthorities());
                }
            } else {
                // On failure the records already stored for this organisation are left as they
                // were.
                CloudContactHelper.logWarn("获取联系人权限失败：" + id);
            }
        }
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

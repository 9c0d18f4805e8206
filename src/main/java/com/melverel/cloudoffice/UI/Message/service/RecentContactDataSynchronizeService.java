/*
 * Runs recent-contact synchronization on the IntentService worker thread; each intent's
 * "use_cache" extra is read as a sync mode and passed to one helper made per service instance.
 */
package com.melverel.cloudoffice.UI.Message.service;

import android.app.IntentService;
import android.content.Intent;

import com.melverel.cloudoffice.UI.Message.helper.RecentContactSyncHelper;

public class RecentContactDataSynchronizeService extends IntentService {
    private RecentContactSyncHelper syncHelper;

    public RecentContactDataSynchronizeService() {
        super("UserDataSynchronizeService");
        syncHelper = new RecentContactSyncHelper(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives a null mode, which is passed on unchanged.
        RecentContactSyncHelper.SyncMode mode = (RecentContactSyncHelper.SyncMode) intent.getSerializableExtra("use_cache");
        syncHelper.synchronize(mode);
    }
}

package com.melverel.cloudoffice.UI.Message.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.UI.Me.request3.AccountActions;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.log.Logger;

public class GetGroupListService extends IntentService {

    private AccountActions accountActions;

    public GetGroupListService() {
        super(GetGroupListService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate rather than the constructor because the service context is attached
        // only by then.
        accountActions = new AccountActions(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Logger.debug("GetGroupListService-CURR_THR::" + Thread.currentThread().toString());
        // Runs on the IntentService worker thread, which the log line above records.
        accountActions.loadContacts();
    }

    public static void start(Context context) {
        // A null context is ignored instead of starting anything.
        if(context == null){
            return;
        }
        Intent intent = new Intent(context, GetGroupListService.class);
        DisplayUtil.startServiceSafely(context, intent);
    }


}

package com.melverel.cloudoffice.UI.Message.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.DelLocalGroupView;
import com.melverel.cloudoffice.Util.DisplayUtil;

public class DelLocalGroupService extends IntentService implements DelLocalGroupView {

    private MessagePresenter localGroupDeleter;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Intents without extras are ignored; tid is null if the key is absent.
        if (intent != null && intent.getExtras() != null) {
            String tid = intent.getExtras().getString("tid");
            localGroupDeleter.clearLocalContact(tid);
        }
    }

    public DelLocalGroupService() {
        super(DelLocalGroupService.class.getName());
    }

    /**
     * The presenter is created and attached in onCreate, once the service has its context (attaching
     * reads it), and detached in onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        localGroupDeleter = new MessagePresenter();
        localGroupDeleter.attachView(this);
    }

    public static void start(Context context, String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        Intent service = new Intent(context, DelLocalGroupService.class);
        service.putExtras(bundle);
        DisplayUtil.startServiceSafely(context, service);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localGroupDeleter.detachView(this);
    }
}

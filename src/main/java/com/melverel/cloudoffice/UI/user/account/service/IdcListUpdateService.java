package com.melverel.cloudoffice.UI.user.account.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.melverel.cloudoffice.UI.user.account.entity.IdcListResult;
import com.melverel.cloudoffice.UI.user.account.event.StopIdcListUpdateEvent;
import com.melverel.cloudoffice.UI.user.account.mvp.presenter.IdcListPresenter;
import com.melverel.cloudoffice.UI.user.account.mvp.view.IdcListView;
import com.melverel.cloudoffice.UI.user.account.util.IdcSettings;
import com.melverel.cloudoffice.Util.EventBusHelper;

/**
 * Started service that loads the IDC list once, reloads the settings on success, and stops itself
 * either way.
 */
public class IdcListUpdateService extends Service implements IdcListView {

    IdcListPresenter idcManager;
    private boolean updateStarted;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusHelper.register(this);
        idcManager=IdcListPresenter.attach(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands while a load is running do not start a second load; the flag is
        // set only when the presenter calls showLoading.
        if (!updateStarted){
            startUpdate();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Detaching in onDestroy keeps the presenter from calling back into a stopped service.
        IdcListPresenter.detach(idcManager,this);
    }

    @Override
    public void showLoading() {
        updateStarted=true;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUpdateSuccess(IdcListResult dataList) {
        // Settings are reloaded before stopping so readers see the new list right after the
        // update.
        IdcSettings.getInstance().reload();
        stopSelf();
    }

    @Override
    public void onUpdateFailed(IdcListResult result) {
        stopSelf();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    private void startUpdate() {
        idcManager.loadIdcList();
    }

    public void onEventMainThread(StopIdcListUpdateEvent event) {
        if (event != null) {
            stopSelf();
        }
    }

    public static void start(Context context){
        Intent intent=new Intent(context,IdcListUpdateService.class);
        context.startService(intent);
    }

    /**
     * Stops a running update through the event bus, so no reference to the service is needed.
     */
    public static void cancelUpdates(){
        StopIdcListUpdateEvent.post();
    }
}

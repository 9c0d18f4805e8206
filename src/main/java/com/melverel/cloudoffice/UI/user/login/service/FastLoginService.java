/*
 * Runs a fast login in the background after a cached sign-in. onCreate registers the service with
 * EventBus, builds a LoginPresenterImpl with the service itself as its LoginView, registers that
 * presenter and calls fastLogin. The service stops itself when event 9 comes back through onResult
 * or onEventResult, or when a FastLoginStopEvent is posted. onDestroy then unregisters from
 * EventBus and from the presenter.
 */
package com.melverel.cloudoffice.UI.user.login.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.event.FastLoginEvent;
import com.melverel.cloudoffice.UI.user.login.event.FastLoginStopEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenter;
import com.melverel.cloudoffice.UI.user.login.mvp.presenter.LoginPresenterImpl;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;

import de.greenrobot.event.EventBus;

/**
 * 快速登录后的后台服务
 */
public class FastLoginService extends Service implements LoginView {

    private LoginPresenter presenter;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only when started, as start()
        // does.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        presenter = new LoginPresenterImpl(this);
        presenter.register();
        presenter.fastLogin();
        LoginHelper.log("快速登录服务onCreate");
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onResult(int event, Object result) {
        switch (event) {
            case 9:
                stopSelf();
                break;
        }
    }

    @Override
    public void onErrorMessage(int event, String errorMessage) {

    }

    @Override
    public void onEventResult(int event, Object entry) {
        switch (event) {
            case 9:
                // For event 9 the entry must be a FastLoginEvent, otherwise this cast throws
                // ClassCastException.
                FastLoginEvent fastLoginEvent = (FastLoginEvent) entry;
                Account account = fastLoginEvent.account;
                if (account != null && account.getErrorCode() == 602) {
                }
                stopSelf();
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * EventBus calls this method by its name on the main thread for each posted FastLoginStopEvent
     * while the service is registered.
     */
    public void onEventMainThread(FastLoginStopEvent event) {
        if (event != null) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.unregister();
        }
        LoginHelper.log("快速登录服务onDestroy");
    }

    public static void start(Context context) {
        // If the service is already running, Android does not call onCreate again, so a repeated
        // start does not launch a second fast login.
        context.startService(new Intent(context, FastLoginService.class));
    }
}

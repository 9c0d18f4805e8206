package com.melverel.cloudoffice.UI.user.account.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.melverel.cloudoffice.UI.user.account.api.FastLoginRequest;
import com.melverel.cloudoffice.UI.user.account.entity.FastLoginResult;
import com.melverel.cloudoffice.UI.user.account.event.StopFastLoginEvent;
import com.melverel.cloudoffice.UI.user.account.util.AccountLogger;
import com.melverel.cloudoffice.Util.DataRefresher;
import com.melverel.cloudoffice.Util.EventBusHelper;

import rx.Subscription;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Started service that runs one fast login request and stops itself when it finishes, fails, or
 * gets a stop event.
 */
public class FastLoginService extends Service {

    rx.subscriptions.CompositeSubscription subscriptions=new rx.subscriptions.CompositeSubscription();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusHelper.register(this);
        AccountLogger.log("快速登录服务onCreate");
        Subscription subscription = new FastLoginRequest(this, DataRefresher.getLoginAccount())
                .request().subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<FastLoginResult>() {
                    @Override
                    public void onNext(FastLoginResult f) {
                        // the service stops once the request completes
                    }

                    @Override
                    public void onCompleted() {
                        stopSelf();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        stopSelf();
                    }
                });
        // Kept in the group so onDestroy can drop the request if the service is stopped early.
        subscriptions.add(subscription);
    }

    /**
     * Lets other code end the login early through the event bus; registration in onCreate and
     * removal in onDestroy keep this paired.
     */
    public void onEventMainThread(StopFastLoginEvent event) {
        if (event != null) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        subscriptions.clear();
        subscriptions.unsubscribe();
        AccountLogger.log("快速登录服务onDestroy");
    }

    public static void start(Context context){
        Intent intent=new Intent(context,FastLoginService.class);
        context.startService(intent);
    }
}

package com.melverel.cloudoffice.UI.user.account.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.e.LogoutEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.InstanceCache;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Runs an AccountState's init task off the main thread, then posts LogoutEvent and stops itself,
 * on both completion and error.
 */
public class AppInitializeService extends Service {

    private AccountState session;
    private CompositeSubscription subscriptions;
    private int minRetentionTime;
    private boolean started;

    public AppInitializeService() {
        MethodBeat.i(68913);
        subscriptions = new CompositeSubscription();
        MethodBeat.o(68913);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        MethodBeat.i(68914);
        super.onCreate();
        // The state is handed over through InstanceCache by start(); without it there is nothing
        // to run, so the service stops at once.
        session = InstanceCache.getInstance().take(AccountState.class);
        if (session == null) {
            stopSelf();
        }
        MethodBeat.o(68914);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(68915);
        // Later start commands are ignored, so only the first intent's retention time counts and
        // the task runs once per service instance.
        if (!started) {
            if (intent != null) {
                minRetentionTime = intent.getIntExtra("min_retention_time", 0);
            }
            started = true;
            startLoading();
        }
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(68915);
        return onStartCommand;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(68916);
        super.onDestroy();
        subscriptions.unsubscribe();
        subscriptions.clear();
        MethodBeat.o(68916);
    }

    private void startLoading() {
        MethodBeat.i(68917);
        if (session == null) {
            stopSelf();
            MethodBeat.o(68917);
            return;
        }
        // The task gets a check that turns false once the subscriber unsubscribes, so it can stop
        // early after onDestroy.
        Observable<AccountState> loader = Observable.create(new Observable.OnSubscribe<AccountState>() {
            @Override
            public void call(Subscriber<? super AccountState> o) {
                MethodBeat.i(68911);
                subscribe(o);
                MethodBeat.o(68911);
            }

            public void subscribe(Subscriber<? super AccountState> subscriber) {
                MethodBeat.i(68910);
                if (subscriber.isUnsubscribed()) {
                    MethodBeat.o(68910);
                } else {
                    Func0<Boolean> checkActive = () -> isActive(subscriber);
                    session.getResult().doSync(checkActive);
                    // If unsubscribed while the task ran, nothing is emitted and no completion is
                    // delivered.
                    if (subscriber.isUnsubscribed()) {
                        MethodBeat.o(68910);
                    } else {
                        subscriber.onNext(session);
                        subscriber.onCompleted();
                        MethodBeat.o(68910);
                    }
                }
            }

            private Boolean isActive(Subscriber subscriber) {
                MethodBeat.i(68912);
                Boolean bool = !subscriber.isUnsubscribed();
                MethodBeat.o(68912);
                return bool;
            }
        });

        Observable<AccountState> source;
        // Zipping with a timer keeps the result from arriving before minRetentionTime seconds,
        // even when loading is faster; for example, a 2-second load with a value of 5 completes at
        // 5 seconds.
        if (minRetentionTime > 0) {
            source = Observable.zip(
                    Observable.timer(minRetentionTime, TimeUnit.SECONDS),
                    loader,
                    (delay, state) -> pickSession(delay, state));
        } else {
            source = loader;
        }

        // Work runs on the io scheduler and results are delivered on the Android main thread.
        Subscription subscription = source
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AccountState>() {
                    @Override
                    public void onNext(AccountState state) {
                        MethodBeat.i(68923);
                        onResult(state);
                        MethodBeat.o(68923);
                    }

                    @Override
                    public void onCompleted() {
                        MethodBeat.i(68921);
                        finishService();
                        MethodBeat.o(68921);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodBeat.i(68922);
                        finishService();
                        MethodBeat.o(68922);
                    }

                    public void onResult(AccountState state) {
                    }
                });
        // Kept so that onDestroy can unsubscribe and stop an unfinished load.
        subscriptions.add(subscription);
        MethodBeat.o(68917);
    }

    private void finishService() {
        MethodBeat.i(68918);
        LogoutEvent.post();
        stopSelf();
        MethodBeat.o(68918);
    }

    /**
     * The state must be put into the cache before the service starts, because onCreate takes it
     * from there.
     */
    public static void start(Context context, int minRetentionSeconds, AccountState state) {
        MethodBeat.i(68919);
        Intent intent = new Intent(context, AppInitializeService.class);
        intent.putExtra("min_retention_time", minRetentionSeconds);
        InstanceCache.getInstance().put(state);
        DisplayUtil.startServiceCompat(context, intent);
        MethodBeat.o(68919);
    }

    private static AccountState pickSession(Long delay, AccountState state) {
        return state;
    }
}

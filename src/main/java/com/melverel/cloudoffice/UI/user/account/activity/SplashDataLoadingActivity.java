/*
 * Shows a splash-styled loading screen while the account state's sync runs off the main thread,
 * then opens MainActivity. The start method puts the AccountState into InstanceCache before
 * launching, and onCreate takes it back out. The active flag and the subscription let onDestroy
 * stop waiting on the sync.
 */
package com.melverel.cloudoffice.UI.user.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.Util.InstanceCache;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录后缓存的数据不能直接使用时的加载页：在启动页样式下先把同步任务跑完，再进入主界面。
 */
public class SplashDataLoadingActivity extends SplashBaseActivity {

    private static final String EXTRA_CANCELABLE = "cancelable";

    private AccountState state;
    private boolean cancelable;
    private Subscription subscription;
    /**
     * This flag is read from the io thread through the lambda given to doSync, so it is volatile.
     * Setting it to false tells a running sync that the screen is gone.
     */
    private volatile boolean active = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelable = getIntent().getBooleanExtra(EXTRA_CANCELABLE, false);
        state = InstanceCache.getInstance().take(AccountState.class);
        // With no cached state or no result to sync, there is nothing to wait for, so the main
        // screen opens at once.
        if (state == null || state.getResult() == null) {
            openMain();
            return;
        }
        showLoadDialog();
        subscription = Observable.fromCallable(() -> {
            state.getResult().doSync(() -> active);
            return state;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> openMain(), e -> openMain());
    }

    private void openMain() {
        hideLoading();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("from_where", "SplashDataLoadingActivity");
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 同步中只有可取消时才允许返回
        if (cancelable) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared before unsubscribing, so a sync already running can see the screen
        // is gone even though unsubscribing does not interrupt it.
        active = false;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * @param cancelable 加载中是否允许返回键退出
     * @param state      登录得到的账号状态，经 InstanceCache 交给新页面
     */
    public static void start(Context context, boolean cancelable, AccountState state) {
        InstanceCache.getInstance().put(state);
        Intent intent = new Intent(context, SplashDataLoadingActivity.class);
        intent.putExtra(EXTRA_CANCELABLE, cancelable);
        // A context that is not an Activity, such as the application, needs NEW_TASK to start an
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package com.melverel.cloudoffice.UI.CommonUI.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Activity.UpgradeTransParentActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.ModelHolderEvent;
import com.melverel.cloudoffice.UI.CommonUI.helper.SettingsHelper;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * One-shot upgrade check: on start it fetches the upgrade list, shows the result once, then stops
 * itself.
 */
public class UpgradeService extends Service {

    private SettingsHelper upgradeHelper;

    @Override
    public void onCreate() {
        MethodBeat.i(74588);
        super.onCreate();
        // Registered before fetchList so a result event posted during the fetch is not missed;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        upgradeHelper = new SettingsHelper(this);
        if (NetworkUtil.isNetworkAvailable(this)) {
            upgradeHelper.fetchList();
        } else {
            // Without network nothing would ever post the event, so the service stops at once
            // instead of lingering.
            stopSelf();
            ToastUtils.showNoNetwork(this);
        }
        MethodBeat.o(74588);
    }

    /**
     * A null event or model counts as "already up to date"; either way the service stops after one
     * result.
     */
    public void onEventMainThread(ModelHolderEvent event) {
        MethodBeat.i(74589);
        if (event != null && event.getModel() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("UPGRADE_INFO", event.getModel().getInfo());
            bundle.putString("UPGRADE_URL", event.getModel().getDownUrl());
            // The keys "UPGRADE_INFO" and "UPGRADE_URL" must match what the started activity
            // reads.
            UpgradeTransParentActivity.launch(this, bundle);
        } else {
            ToastUtils.show(this, "恭喜，已经安装了最新版本！");
        }
        stopSelf();
        MethodBeat.o(74589);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(74590);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(74590);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

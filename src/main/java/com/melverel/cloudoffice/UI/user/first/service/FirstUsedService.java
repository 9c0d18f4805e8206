package com.melverel.cloudoffice.UI.user.first.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedContract;
import com.melverel.cloudoffice.UI.user.first.contract.FirstUsedDataSourceImpl;
import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;
import com.melverel.cloudoffice.UI.user.first.presenter.FirstUsedPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 新手引导
 */
public class FirstUsedService extends Service {

    private FirstUsedPresenter presenter;

    /**
     * Only onLoaded is overridden: the service stops once the GET succeeds, and other callbacks do
     * nothing.
     */
    private FirstUsedContract.FirstUsedCallbackWrapper callback = new FirstUsedContract.FirstUsedCallbackWrapper() {
        @Override
        public void onLoaded(FirstUsedResponse response) {
            MethodBeat.i(67032);
            FirstUsedService.this.stopSelf();
            MethodBeat.o(67032);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(67029);
        // Each start command makes a new presenter and replaces the old field, and only the latest
        // presenter is destroyed in onDestroy.
        presenter = new FirstUsedPresenter(callback, new FirstUsedDataSourceImpl(getApplicationContext()));
        presenter.loadFirstUsed();
        // The value from Service.onStartCommand is passed through; on a failed load nothing calls
        // stopSelf, so the service keeps running.
        int i = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(67029);
        return i;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(67030);
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        MethodBeat.o(67030);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    public static void start(Context context) {
        MethodBeat.i(67031);
        // Starting goes through DisplayUtil rather than calling context.startService directly.
        DisplayUtil.startService(context, new Intent(context, FirstUsedService.class));
        MethodBeat.o(67031);
    }
}

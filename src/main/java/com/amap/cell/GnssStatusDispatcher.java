package com.amap.cell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.amap.location.common.log.Logger;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RequiresApi(api = 24)
public class GnssStatusDispatcher extends GnssStatus.Callback {
    private Context context;
    private final List<GnssStatusMessenger> entries;
    private LocationApi locationApi;
    private GnssStateReceiver receiver;

    private static class GnssStatusMessenger {
        private Handler handler;

        GnssStatusMessenger() {
        }

        void sendStatus(int activityStatus, Object extra) {
            MethodBeat.i(1315);
            Message msg = this.handler.obtainMessage();
            msg.what = activityStatus;
            msg.obj = extra;
            msg.sendToTarget();
            MethodBeat.o(1315);
        }
    }

    public GnssStatusDispatcher(LocationApi locationApi, Context context) {
        MethodBeat.i(1317);
        this.entries = new CopyOnWriteArrayList();
        this.receiver = new GnssStateReceiver(this);
        this.locationApi = locationApi;
        this.context = context;
        MethodBeat.o(1317);
    }

    @Override // android.location.GnssStatus.Callback
    public void onStarted() {
        MethodBeat.i(1318);
        synchronized (this.entries) {
            Iterator<GnssStatusMessenger> it = this.entries.iterator();
            while (it.hasNext()) {
                it.next().sendStatus(1, null);
            }
        }
        MethodBeat.o(1318);
    }

    @Override // android.location.GnssStatus.Callback
    public void onStopped() {
        MethodBeat.i(1319);
        synchronized (this.entries) {
            Iterator<GnssStatusMessenger> it = this.entries.iterator();
            while (it.hasNext()) {
                it.next().sendStatus(2, null);
            }
        }
        MethodBeat.o(1319);
    }

    @Override // android.location.GnssStatus.Callback
    public void onFirstFix(int ttffMillis) {
        MethodBeat.i(1320);
        synchronized (this.entries) {
            Iterator<GnssStatusMessenger> it = this.entries.iterator();
            while (it.hasNext()) {
                it.next().sendStatus(3, Integer.valueOf(ttffMillis));
            }
        }
        MethodBeat.o(1320);
    }

    @Override // android.location.GnssStatus.Callback
    public void onSatelliteStatusChanged(GnssStatus status) {
        MethodBeat.i(1321);
        synchronized (this.entries) {
            Iterator<GnssStatusMessenger> it = this.entries.iterator();
            while (it.hasNext()) {
                it.next().sendStatus(4, status);
            }
        }
        MethodBeat.o(1321);
    }

    private class GnssStateReceiver extends BroadcastReceiver {
        private GnssStatus.Callback callback;

        public GnssStateReceiver(GnssStatus.Callback callback) {
            this.callback = callback;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(1316);
            LocationSettings settings = LocationSettings.getInstance(context);
            if (!settings.isProviderEnabled("gps")) {
                MethodBeat.o(1316);
                return;
            }
            // Re-register the callback while there are still listeners
            synchronized (GnssStatusDispatcher.this.entries) {
                if (GnssStatusDispatcher.this.entries.size() > 0) {
                    try {
                        GnssStatusDispatcher.this.locationApi.unregisterGnssStatusCallback(this.callback);
                        GnssStatusDispatcher.this.locationApi.registerGnssStatusCallback(this.callback);
                    } catch (SecurityException e) {
                        Logger.error("", "", e);
                    }
                }
            }
            MethodBeat.o(1316);
        }
    }
}

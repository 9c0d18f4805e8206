package com.amap.cell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.GpsStatus;
import android.os.Handler;
import android.os.Message;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GpsStatusDispatcher implements GpsStatus.Listener {
    private Context context;
    private final List<GpsStatusMessenger> messengers;
    private LocationApi locationApi;
    private GpsStateReceiver receiver;

    public GpsStatusDispatcher(LocationApi locationApi, Context context) {
        MethodBeat.i(1324);
        this.messengers = new CopyOnWriteArrayList();
        this.receiver = new GpsStateReceiver(this);
        this.locationApi = locationApi;
        this.context = context;
        MethodBeat.o(1324);
    }

    @Override // android.location.GpsStatus.Listener
    public void onGpsStatusChanged(int event) {
        MethodBeat.i(1325);
        synchronized (this.messengers) {
            for (GpsStatusMessenger messenger : this.messengers) {
                messenger.sendGpsStatus(event);
            }
        }
        MethodBeat.o(1325);
    }

    private static class GpsStatusMessenger {
        private Handler handler;

        GpsStatusMessenger() {
        }

        void sendGpsStatus(int status) {
            MethodBeat.i(1323);
            Message msg = this.handler.obtainMessage();
            msg.arg1 = status;
            msg.sendToTarget();
            MethodBeat.o(1323);
        }
    }

    private class GpsStateReceiver extends BroadcastReceiver {
        private GpsStatus.Listener listener;

        public GpsStateReceiver(GpsStatus.Listener listener) {
            this.listener = listener;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(1322);
            LocationSettings settings = LocationSettings.getInstance(context);
            if (!settings.isProviderEnabled("gps")) {
                MethodBeat.o(1322);
                return;
            }
            // Re-register the listener while there are still messengers
            synchronized (GpsStatusDispatcher.this.messengers) {
                if (GpsStatusDispatcher.this.messengers.size() > 0) {
                    GpsStatusDispatcher.this.locationApi.removeGpsStatusListener(this.listener);
                    GpsStatusDispatcher.this.locationApi.addGpsStatusListener(this.listener);
                }
            }
            MethodBeat.o(1322);
        }
    }
}

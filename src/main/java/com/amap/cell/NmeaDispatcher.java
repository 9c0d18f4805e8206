package com.amap.cell;

import android.location.GpsStatus;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.RequiresPermission;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NmeaDispatcher {
    private final List<ListenerEntry> listeners;
    private LocationApi locationApi;

    private GpsStatus.NmeaListener nmeaListener;

    private OnNmeaMessageListener nmeaMessageListener;

    public NmeaDispatcher(LocationApi locationApi) {
        MethodBeat.i(1296);
        listeners = new CopyOnWriteArrayList();
        this.locationApi = locationApi;
        if (Build.VERSION.SDK_INT >= 24) {
            this.nmeaMessageListener = new OnNmeaMessageListener() {
                @Override // android.location.OnNmeaMessageListener
                public void onNmeaMessage(String nmea, long timestamp) {
                    MethodBeat.i(1290);
                    NmeaDispatcher.this.dispatchNmea(timestamp, nmea);
                    MethodBeat.o(1290);
                }
            };
        } else {
            this.nmeaListener = new GpsStatus.NmeaListener() {
                @Override // android.location.GpsStatus.NmeaListener
                public void onNmeaReceived(long timestamp, String nmea) {
                    MethodBeat.i(1291);
                    NmeaDispatcher.this.dispatchNmea(timestamp, nmea);
                    MethodBeat.o(1291);
                }
            };
        }
        MethodBeat.o(1296);
    }

    private ListenerEntry findEntry(NmeaCallback callback) {
        MethodBeat.i(1299);
        for (ListenerEntry entry : this.listeners) {
            if (entry.listener == callback) {
                MethodBeat.o(1299);
                return entry;
            }
        }
        MethodBeat.o(1299);
        return null;
    }

    public void dispatchNmea(long timestamp, String nmea) {
        MethodBeat.i(1300);
        synchronized (this.listeners) {
            for (ListenerEntry entry : this.listeners) {
                entry.deliver(timestamp, nmea);
            }
        }
        MethodBeat.o(1300);
    }

    public void removeListener(NmeaCallback listener) {
        MethodBeat.i(1298);
        if (listener == null) {
            MethodBeat.o(1298);
            return;
        }
        synchronized (this.listeners) {
            ListenerEntry found = findEntry(listener);
            if (found != null) {
                this.listeners.remove(found);
                if (this.listeners.size() == 0) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (this.nmeaMessageListener != null) {
                            this.locationApi.removeNmeaMessageListener(this.nmeaMessageListener);
                        }
                    } else if (this.nmeaListener != null) {
                        this.locationApi.removeNmeaListener(this.nmeaListener);
                    }
                }
            }
        }
        MethodBeat.o(1298);
    }

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public boolean addListener(NmeaCallback listener, Looper handlerLooper) {
        MethodBeat.i(1297);
        if (listener == null) {
            MethodBeat.o(1297);
            return false;
        }
        synchronized (this.listeners) {
            ListenerEntry found = findEntry(listener);
            if (found != null) {
                boolean matches = found.matches(listener, handlerLooper);
                MethodBeat.o(1297);
                return matches;
            }
            boolean ret = false;
            ListenerEntry entry = new ListenerEntry(listener, handlerLooper);
            this.listeners.add(entry);
            if (this.listeners.size() == 1) {
                if (Build.VERSION.SDK_INT >= 24) {
                    if (this.nmeaMessageListener != null) {
                        ret = this.locationApi.addNmeaMessageListener(this.nmeaMessageListener, handlerLooper);
                    }
                } else if (this.nmeaListener != null) {
                    ret = this.locationApi.addNmeaListener(this.nmeaListener, handlerLooper);
                }
                if (!ret) {
                    this.listeners.remove(entry);
                }
            } else {
                ret = true;
            }
            MethodBeat.o(1297);
            return ret;
        }
    }

    private static class ListenerEntry {
        private Handler handler;
        NmeaCallback listener;

        ListenerEntry(NmeaCallback l, Looper looper) {
            MethodBeat.i(1293);
            this.listener = l;
            Looper q = looper;
            if (looper == null) {
                q = Looper.getMainLooper();
            }
            this.handler = new EntryHandler(this.listener, q);
            MethodBeat.o(1293);
        }

        boolean matches(NmeaCallback l, Looper looper) {
            MethodBeat.i(1294);
            Looper q = looper;
            if (looper == null) {
                q = Looper.getMainLooper();
            }
            boolean ret = this.listener == l && this.handler.getLooper().equals(q);
            MethodBeat.o(1294);
            return ret;
        }

        void deliver(long timestamp, String nmea) {
            MethodBeat.i(1295);
            Message msg = this.handler.obtainMessage();
            msg.getData().putLong("timestamp", timestamp);
            msg.getData().putString("nmea", nmea);
            msg.sendToTarget();
            MethodBeat.o(1295);
        }

        private static class EntryHandler extends Handler {
            private NmeaCallback listener;

            EntryHandler(NmeaCallback l, Looper looper) {
                super(looper);
                this.listener = l;
            }

            @Override // android.os.Handler
            public void handleMessage(Message msg) {
                MethodBeat.i(1292);
                Bundle data = msg.getData();
                this.listener.onNmeaReceived(data.getLong("timestamp"), data.getString("nmea"));
                MethodBeat.o(1292);
            }
        }
    }
}

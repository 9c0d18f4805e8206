package com.melverel.cloudoffice.UI.File.video.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Reports call state changes to one listener; start and stop are idempotent, guarded by the
 * listening flag so the receiver is never registered or unregistered twice.
 */
public class PhoneStateMonitor {
    private Context context;
    private boolean listening = false;
    private PhoneCallListener listener;
    private PhoneStateReceiver phoneReceiver;
    private TelephonyManager telephonyManager;

    public interface PhoneCallListener {
        void onCallIdle();

        void onCallOffhook();

        void onCallRinging();
    }

    public PhoneStateMonitor(Context context) {
        MethodBeat.i(46869);
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.phoneReceiver = new PhoneStateReceiver(this);
        MethodBeat.o(46869);
    }

    public void setListener(PhoneCallListener phoneCallListener) {
        this.listener = phoneCallListener;
    }

    public void start() {
        MethodBeat.i(46870);
        if (!this.listening) {
            this.phoneReceiver.start();
            this.listening = true;
        }
        MethodBeat.o(46870);
    }

    /**
     * Must be called before the context goes away, since start registered a receiver on it.
     */
    public void stop() {
        MethodBeat.i(46871);
        if (this.listening) {
            this.phoneReceiver.stop();
            this.listening = false;
        }
        MethodBeat.o(46871);
    }

    private static class PhoneStateReceiver extends BroadcastReceiver {
        private PhoneStateMonitor monitor;

        public PhoneStateReceiver(PhoneStateMonitor phoneStateMonitor) {
            this.monitor = phoneStateMonitor;
        }

        public void start() {
            MethodBeat.i(46875);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PHONE_STATE");
            this.monitor.context.registerReceiver(this, intentFilter);
            MethodBeat.o(46875);
        }

        public void stop() {
            MethodBeat.i(46876);
            this.monitor.context.unregisterReceiver(this);
            MethodBeat.o(46876);
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(46877);
            // The state is read from TelephonyManager rather than the intent extras, so each
            // broadcast reports the state current at delivery time: 0 idle, 1 ringing, 2 off-hook.
            switch (this.monitor.telephonyManager.getCallState()) {
                // With no listener set, broadcasts are received and dropped.
                case 0:
                    if (this.monitor.listener != null) {
                        this.monitor.listener.onCallIdle();
                        break;
                    }
                    break;
                case 1:
                    if (this.monitor.listener != null) {
                        this.monitor.listener.onCallRinging();
                        break;
                    }
                    break;
                case 2:
                    if (this.monitor.listener != null) {
                        this.monitor.listener.onCallOffhook();
                        break;
                    }
                    break;
            }
            MethodBeat.o(46877);
        }
    }
}

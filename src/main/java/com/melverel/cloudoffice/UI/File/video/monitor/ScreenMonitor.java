package com.melverel.cloudoffice.UI.File.video.monitor;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Turns screen on, off and user-present broadcasts into listener calls; start and stop are guarded
 * so registration happens at most once.
 */
public class ScreenMonitor {
    private Context context;
    KeyguardManager keyguardManager;
    private boolean listening = false;
    private ScreenStateListener listener;
    private ScreenReceiver receiver;

    public interface ScreenStateListener {
        void onScreenOff();

        void onScreenOn();

        void onScreenUnlocked();

        void onUserPresent();
    }

    public ScreenMonitor(Context context) {
        MethodBeat.i(46866);
        this.context = context;
        this.receiver = new ScreenReceiver(this);
        this.keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        MethodBeat.o(46866);
    }

    public void setListener(ScreenStateListener screenStateListener) {
        this.listener = screenStateListener;
    }

    public void start() {
        MethodBeat.i(46867);
        if (!this.listening) {
            this.receiver.register();
            this.listening = true;
        }
        MethodBeat.o(46867);
    }

    public void stop() {
        MethodBeat.i(46868);
        if (this.listening) {
            this.receiver.unregister();
            this.listening = false;
        }
        MethodBeat.o(46868);
    }

    private static class ScreenReceiver extends BroadcastReceiver {
        private ScreenMonitor monitor;

        public ScreenReceiver(ScreenMonitor screenMonitor) {
            this.monitor = screenMonitor;
        }

        public void register() {
            MethodBeat.i(46872);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            this.monitor.context.registerReceiver(this, intentFilter);
            MethodBeat.o(46872);
        }

        public void unregister() {
            MethodBeat.i(46873);
            this.monitor.context.unregisterReceiver(this);
            MethodBeat.o(46873);
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(46874);
            Logger.debug("ScreenListener", "-->" + this.monitor.keyguardManager.inKeyguardRestrictedInputMode());
            String action = intent.getAction();
            // Screen on fires onScreenOn, and also onScreenUnlocked when no keyguard is showing,
            // so a screen without a lock reports unlocked straight away.
            if ("android.intent.action.SCREEN_ON".equals(action)) {
                Logger.debug("ScreenListener", "开屏");
                if (this.monitor.listener != null) {
                    this.monitor.listener.onScreenOn();
                }
                if (!this.monitor.keyguardManager.inKeyguardRestrictedInputMode() && this.monitor.listener != null) {
                    this.monitor.listener.onScreenUnlocked();
                }
            } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
                Logger.debug("ScreenListener", "锁屏");
                if (this.monitor.listener != null) {
                    this.monitor.listener.onScreenOff();
                }
            } else if ("android.intent.action.USER_PRESENT".equals(action)) {
                Logger.debug("ScreenListener", "解锁");
                if (this.monitor.listener != null) {
                    this.monitor.listener.onUserPresent();
                }
                if (this.monitor.listener != null) {
                    this.monitor.listener.onScreenUnlocked();
                }
            }
            MethodBeat.o(46874);
        }
    }
}

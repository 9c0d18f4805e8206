package com.melverel.cloudoffice.Download.New.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.transfer2.TransferBroadcaster;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.event.FlagEvent;

import de.greenrobot.event.EventBus;

/**
 * Listens for connectivity broadcasts and, once they have been quiet for one second, re-reads the
 * network type and announces whether the device is online.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();
    private static final int NOTIFY_NETWORK_CHANGED = 10022;
    Handler handler;
    private boolean skipInitialEvent;
    private Context appContext;

    public NetworkChangeReceiver() {
        handler = new ReceiverHandler(this);
        appContext = YYWCloudOfficeApplication.getInstance();
        skipInitialEvent = true; // the first broadcast received is ignored
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("NetworkState Change ");
        if (skipInitialEvent) {
            skipInitialEvent = false;
        } else { //执行连续的网络变化时间时进行延时
            // Removing the pending message before reposting collapses a burst into one check.
            // Broadcasts less than one second apart produce a single check, one second after the
            // last of them.
            handler.removeMessages(NOTIFY_NETWORK_CHANGED);
            handler.sendEmptyMessageDelayed(NOTIFY_NETWORK_CHANGED, 1000);
        }
    }

    /**
     * 网络变化是否可以连接
     *
     * @param context
     */
    private void checkNetworkState(Context context) {
        int checkState = NetworkChecker.refreshNetworkType(context);
        Logger.debug(" NetworkState checkState : " + checkState);
        // refreshNetworkType returns -1 only when no active network is connected. Every other
        // code, including 5 for other transports, counts as online.
        boolean isOnline = checkState != -1;
        FlagEvent flagEvent = new FlagEvent(isOnline);
        EventBus.getDefault().post(flagEvent);
        TransferBroadcaster.sendConnectionBroadcast(context, isOnline, checkState);
    }

    public void onMessage(Message msg) {
        switch (msg.what) {
            case NOTIFY_NETWORK_CHANGED:
                // The check runs later from the handler, so it uses the application context
                // captured at construction rather than the broadcast's context.
                checkNetworkState(appContext);
                break;
        }
    }

    /**
     * Forwards each handler message to onMessage of the receiver given at construction.
     */
    private static class ReceiverHandler extends WeakHandler<NetworkChangeReceiver> {

        public ReceiverHandler(NetworkChangeReceiver recever) {
            super(recever);
        }

        @Override
        public void handleRef(Message msg, NetworkChangeReceiver recever) {
            recever.onMessage(msg);
        }
    }
}

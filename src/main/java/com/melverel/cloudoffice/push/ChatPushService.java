/*
 * When started, it checks whether the push connection is registered. If so, it starts the TCP push
 * service, opens the message-server heartbeat through KeepAliveBusiness and posts a
 * KeepAliveConnectEvent; if not, it stops itself at once. It is registered on the EventBus from
 * onCreate to onDestroy, so a StopChatPushEvent posted in that time closes the heartbeat and ends
 * the service.
 */
package com.melverel.cloudoffice.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melverel.cloudoffice.push.event.KeepAliveConnectEvent;
import com.melverel.cloudoffice.push.event.StopChatPushEvent;
import com.melverel.cloudoffice.tcp.service.TcpPushService;

import de.greenrobot.event.EventBus;

/**
 * Started by ChatOtherPushReceiver when the network comes back while signed in: it restarts the
 * TCP push service and the message-server keep-alive, and stops on a StopChatPushEvent.
 */
public class ChatPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.writeLog(Debug.logType, "KeepAliveConnection: ChatPushService onStartCommand\n");
        if (KeepAliveConnection.getInstance().isSignedIn()) {
            TcpPushService.start(this);
            KeepAliveBusiness.getInstance().startConnection();
            EventBus.getDefault().post(new KeepAliveConnectEvent());
        } else {
            stopSelf();
        }
        // Not sticky: if the process is killed after this returns, the system does not restart the
        // service by itself, and a new start is needed.
        return START_NOT_STICKY;
    }

    public void onEventMainThread(StopChatPushEvent event) {
        KeepAliveBusiness.getInstance().disconnect();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

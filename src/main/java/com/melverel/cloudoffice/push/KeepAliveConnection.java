package com.melverel.cloudoffice.push;

import android.content.Context;

import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

/**
 * Entry point of the push connection for the login flow and the wake receivers: register() starts
 * the TCP push service with its receivers and heartbeat alarm, unregister() stops them.
 */
public class KeepAliveConnection {

    private static volatile KeepAliveConnection instance;
    private Context context;

    private KeepAliveConnection() {
    }

    public static KeepAliveConnection getInstance() {
        if (instance == null) {
            synchronized (KeepAliveConnection.class) {
                if (instance == null) {
                    instance = new KeepAliveConnection();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public void register() {
        TcpConnectionManager.getInstance().register(context);
    }

    /**
     * True while the push connection is registered, i.e. between a login and the logout.
     */
    public boolean isSignedIn() {
        return TcpConnectionManager.getInstance().isRegistered();
    }
}

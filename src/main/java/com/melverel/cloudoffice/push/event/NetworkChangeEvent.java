package com.melverel.cloudoffice.push.event;

/**
 * 网络变更事件
 */
public class NetworkChangeEvent {

    /**
     * The connected state is fixed when the event is created.
     */
    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

}

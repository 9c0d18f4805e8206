package com.melverel.cloudoffice.Download.New.digest;

/**
 * Process-wide paused and cancelled flags. The single instance is created on the first getInstance
 * call.
 */
public class NetworkStatus {
    private static NetworkStatus instance = null;

    private boolean paused;
    private boolean cancelled;

    public static NetworkStatus getInstance() {
        if (instance == null) {
            instance = new NetworkStatus();
        }

        return instance;
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }

    public boolean getPaused() {
        return paused;
    }

    public boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean value) {
        this.cancelled = value;
    }

}

package com.melverel.push.utils;

/**
 * Whether the push service has registered this device; the state {@link PushManager} keeps.
 */
public class PushRegisterState {

    private static final PushRegisterState INSTANCE = new PushRegisterState();

    public static PushRegisterState getInstance() {
        return INSTANCE;
    }

    public boolean isRegistered() {
        return PushManager.getInstance().isRegistered();
    }

    public void setRegistered(boolean registered) {
        PushManager.getInstance().setRegistered(registered);
    }
}

package com.melverel.cloudoffice.UI.user.login.event;

import de.greenrobot.event.EventBus;

/**
 * Carries no data; posting it only signals that login has finished.
 */
public class LoginFinishEvent {

    public static void post() {
        LoginFinishEvent event = new LoginFinishEvent();
        EventBus.getDefault().post(event);
    }
}

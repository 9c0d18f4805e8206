package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;

import de.greenrobot.event.EventBus;

/**
 * Result of fetching third-party user info; signature ties it to the view that asked for it.
 */
public class ThirdUserInfoEvent extends LoginBaseEvent {

    public ThirdUserInfo userInfo;

    public static void send(String signature, ThirdUserInfo userInfo) {
        ThirdUserInfoEvent event = new ThirdUserInfoEvent();
        event.userInfo = userInfo;
        event.signature = signature;
        // Success depends only on whether user info is present.
        event.success = userInfo != null;
        EventBus.getDefault().post(event);
    }

    public static void send(String signature) {
        // Send success be false, followed onEventResult will be called.
        ThirdUserInfoEvent event = new ThirdUserInfoEvent();
        event.signature = signature;
        event.success = false;
        EventBus.getDefault().post(event);
    }
}

package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;

import de.greenrobot.event.EventBus;

/**
 * Posted as sticky so that a subscriber registering later still receives the user info.
 */
public class ParamThirdMobileInputEvent {

    public ThirdUserInfo userInfo;

    public static void post(ThirdUserInfo userInfo) {
        ParamThirdMobileInputEvent event = new ParamThirdMobileInputEvent();
        event.userInfo = userInfo;
        EventBus.getDefault().postSticky(event);
    }
}

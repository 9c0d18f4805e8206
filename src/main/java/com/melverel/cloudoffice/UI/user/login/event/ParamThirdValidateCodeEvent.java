package com.melverel.cloudoffice.UI.user.login.event;

import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;

import de.greenrobot.event.EventBus;

/**
 * Sticky for the same reason: a screen opened after the post still gets the user info.
 */
public class ParamThirdValidateCodeEvent {

    public ThirdUserInfo userInfo;

    public static void post(ThirdUserInfo userInfo) {
        ParamThirdValidateCodeEvent event = new ParamThirdValidateCodeEvent();
        event.userInfo = userInfo;
        EventBus.getDefault().postSticky(event);
    }
}

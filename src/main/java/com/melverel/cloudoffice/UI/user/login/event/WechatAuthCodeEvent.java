package com.melverel.cloudoffice.UI.user.login.event;

import de.greenrobot.event.EventBus;

/**
 * Hands the WeChat authorization code to whoever exchanges it for a token.
 */
public class WechatAuthCodeEvent {

    public String authCode;

    public static void post(String authCode) {
        WechatAuthCodeEvent event = new WechatAuthCodeEvent();
        event.authCode = authCode;
        EventBus.getDefault().post(event);
    }
}

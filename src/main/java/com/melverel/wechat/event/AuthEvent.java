package com.melverel.wechat.event;

import de.greenrobot.event.EventBus;

/**
 * 授权登录事件
 */
public class AuthEvent {
    public boolean success;
    public String message;

    /**
     * Builds the event and posts it on the default EventBus; subscribers such as WechatAuthManager
     * receive success and message.
     */
    public static void post(boolean success, String message) {
        AuthEvent event = new AuthEvent();
        event.success = success;
        event.message = message;
        EventBus.getDefault().post(event);
    }
}

package com.melverel.auth.event;

import com.melverel.wechat.event.AuthEvent;

/**
 * The result of a WeChat authorization, as the WeChat entry activity reports it: posted as an
 * {@link AuthEvent}, which the WeChat login flow waits for.
 */
public final class WeChatAuthResultEvent {

    private WeChatAuthResultEvent() {
    }

    /**
     * @param success whether the user authorized
     * @param message the authorization code on success, else the error text
     */
    public static void post(boolean success, String message) {
        AuthEvent.post(success, message);
    }
}

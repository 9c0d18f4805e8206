/*
 * Field-less marker event; post sends a fresh instance on the default EventBus.
 */
package com.melverel.cloudoffice.UI.user.account.event;

import de.greenrobot.event.EventBus;

/**
 * 登录密码已修改
 */
public class PasswordUpdateEvent {

    public static void post() {
        EventBus.getDefault().post(new PasswordUpdateEvent());
    }
}

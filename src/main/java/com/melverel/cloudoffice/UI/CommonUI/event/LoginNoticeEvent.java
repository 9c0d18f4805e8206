/*
 * Field-less marker event; post() sends a new instance on the default EventBus.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import de.greenrobot.event.EventBus;

/**
 * 扫码登录通知已处理：清除保存的扫码登录数据与通知
 */
public class LoginNoticeEvent {

    public static void post() {
        EventBus.getDefault().post(new LoginNoticeEvent());
    }
}

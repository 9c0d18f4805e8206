/*
 * Event carrying one int code fixed at construction; the static post(int) wraps the code in a new
 * instance and sends it on the default EventBus.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import de.greenrobot.event.EventBus;

/**
 * 单点登录下线通知；code 为其他端在线的数量
 */
public class OfflineNoticeEvent {
    private final int code;

    public OfflineNoticeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static void post(int code) {
        EventBus.getDefault().post(new OfflineNoticeEvent(code));
    }
}
